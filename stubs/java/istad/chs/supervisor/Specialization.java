// Stand-in for the host's supervisor specialization: the base class and the registry by name.
package istad.chs.supervisor;

import java.awt.Component;
import java.util.HashMap;

public abstract class Specialization
{
	static HashMap<String, Specialization> hm = new HashMap<String, Specialization>();
	String strManufacturerID;
	public static void register(Specialization s)
	{
		hm.put(s.getName(), s);
		s.register();
	}
	public static Specialization get(String strName)
	{
		return hm.get(strName);
	}
	public abstract void register();
	public abstract String getName();
	public abstract String getReleaseTag();
	public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);
	public void setManufacturerID(String strManufacturerID)
	{
		this.strManufacturerID = strManufacturerID;
	}
}

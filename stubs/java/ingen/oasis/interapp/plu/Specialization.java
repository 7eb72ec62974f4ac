// Stand-in for the host's price-list updater: the base class and the registry, kept under the
// supervisor specialization's name.
package ingen.oasis.interapp.plu;

import java.util.HashMap;

public abstract class Specialization
{
	static HashMap<String, Specialization> hm = new HashMap<String, Specialization>();
	public static void add(istad.chs.supervisor.Specialization s, Specialization plu)
	{
		hm.put(s.getName(), plu);
	}
	public static Specialization get(String strName)
	{
		return hm.get(strName);
	}
	public abstract boolean isSynchronized(PriceListContext plc);
	public abstract boolean updatePricing(PriceListContext plc, String strCatalog);
}

// Stand-in for the host's boot: creates each plug-in's IBoot by class name and calls it.
package ingen.oasis.core;

public class BootSequence
{
	public void boot(String strClass) throws Exception
	{
		((IBoot)Class.forName(strClass).getDeclaredConstructor().newInstance()).registerFeatures(this);
	}
}

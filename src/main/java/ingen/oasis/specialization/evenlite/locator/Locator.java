/*
 * Looks up the server properties registered as "Evenlite" and returns the value stored under the
 * given process key.
 */
package ingen.oasis.specialization.evenlite.locator;

import norian.locator.ServerProperties;

public class Locator
{
	public Locator()
	{
	}
	public static String getURL(String strProcess) throws Exception
	{
		norian.locator.Locator loc = norian.locator.Locator.getInstance();
		ServerProperties properties = loc.locateServer("Evenlite");
		return properties.get(strProcess);
	}
}

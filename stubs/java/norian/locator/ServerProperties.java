// Stand-in for the utility library's server entry: the keys of one server in the locator's file.
package norian.locator;

import java.util.Properties;

public class ServerProperties
{
	String strServer;
	Properties properties;
	ServerProperties(String strServer, Properties properties)
	{
		this.strServer = strServer;
		this.properties = properties;
	}
	public String get(String strKey)
	{
		return properties.getProperty(strServer + "." + strKey);
	}
}

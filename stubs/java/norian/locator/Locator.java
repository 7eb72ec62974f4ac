// Stand-in for the utility library's server locator: entries <server>.<key> read from the
// properties file named by the setting norian.locator.file (default stubs/locator.properties).
package norian.locator;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public class Locator
{
	static Locator one = new Locator();
	public static Locator getInstance()
	{
		return one;
	}
	public ServerProperties locateServer(String strServer) throws Exception
	{
		Properties properties = new Properties();
		try(Reader in = new FileReader(System.getProperty("norian.locator.file", "stubs/locator.properties")))
		{
			properties.load(in);
		}
		for(String strKey : properties.stringPropertyNames())
		{
			if(strKey.startsWith(strServer + "."))
				return new ServerProperties(strServer, properties);
		}
		throw new Exception("No server entry " + strServer);
	}
}

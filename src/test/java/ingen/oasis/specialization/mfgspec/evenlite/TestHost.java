package ingen.oasis.specialization.mfgspec.evenlite;

import ingen.oasis.core.BootSequence;

import istad.chs.UserContext;

import stubs.EvenliteService;
import stubs.Host;

/**
 * The host as the tests share it: an in-memory host database, Boot booted, and the Evenlite
 * service stand-in on a free loopback port.
 */
public class TestHost
{
	static UserContext context;
	public static synchronized UserContext context() throws Exception
	{
		// Set up once per JVM and shared by every test class that asks.
		if(context==null)
		{
			// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive until the JVM exits.
			System.setProperty("host.db", "jdbc:h2:mem:evenlite;DB_CLOSE_DELAY=-1");
			context = Host.open();
			new BootSequence().boot(Boot.class.getName());
			int nPort = EvenliteService.start(0).getAddress().getPort();
			// Port 0 takes a free port; requests for evenlite.dev are then sent there.
			System.setProperty("norian.net.host.evenlite.dev", "http://127.0.0.1:" + nPort);
		}
		return context;
	}
}

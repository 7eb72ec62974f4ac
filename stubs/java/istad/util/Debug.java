// Stand-in for the host's debug log: the stack trace on stderr.
package istad.util;

public class Debug
{
	public static void log(Exception ex)
	{
		ex.printStackTrace();
	}
}

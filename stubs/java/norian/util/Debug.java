// Stand-in for the utility library's debug log: a line on stderr.
package norian.util;

public class Debug
{
	static Debug one = new Debug();
	public static Debug getInstance()
	{
		return one;
	}
	public void log(String str)
	{
		System.err.println(str);
	}
}

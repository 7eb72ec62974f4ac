// Stand-in for the host's tray notices: the error notice is a line on stderr.
package istad.chs.oasis;

public class OASISTray
{
	public static void showError(String strTitle, String strText)
	{
		System.err.println("ERROR NOTICE: " + strTitle + ": " + strText);
	}
}

// Stand-in for the host's message box: an error dialog that does not block, and a line on stderr.
package istad.swing;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Message
{
	public static void msg(Component cmp, String strTitle, Exception ex)
	{
		System.err.println(strTitle + ": " + ex);
		JDialog dlg = new JOptionPane(ex.toString(), JOptionPane.ERROR_MESSAGE).createDialog(cmp, strTitle);
		dlg.setModal(false);
		dlg.setVisible(true);
	}
}

// Stand-in for the host's text cell editor.
package istad.swing.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class TextEditor extends DefaultCellEditor
{
	public TextEditor()
	{
		super(new JTextField());
	}
}

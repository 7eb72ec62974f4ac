// Stand-in for the host's labeled text field: a caption and a text field.
package istad.swing;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LabeledField extends JPanel
{
	JLabel label = new JLabel();
	JTextField field = new JTextField();
	public LabeledField()
	{
		add(label);
		add(field);
	}
	public void setCaption(String str)
	{
		label.setText(str);
	}
	public void setColumns(int n)
	{
		field.setColumns(n);
	}
	public void setValue(String str)
	{
		field.setText(str);
	}
	public String getValue()
	{
		return field.getText();
	}
}

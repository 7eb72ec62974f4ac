// Stand-in for the host's scrolling table; edits and shows columns whose class is TextEditor.
package istad.sql;

import istad.swing.jtable.TextEditor;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class IntegratedTable extends JScrollPane
{
	JTable table = new JTable();
	public IntegratedTable()
	{
		table.setDefaultEditor(TextEditor.class, new TextEditor());
		table.setDefaultRenderer(TextEditor.class, table.getDefaultRenderer(Object.class));
		setViewportView(table);
	}
	public void setModel(TableModel model)
	{
		table.setModel(model);
	}
	public void setTypeAndFind(boolean b)
	{
	}
	public void rightSize()
	{
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
	}
}

package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import istad.chs.UserContext;
import istad.swing.jtable.TextEditor;

import java.util.List;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Table model for Territory Map
 */
public class TerritoryModel implements TableModel {
    static final int COL_OASIS=0, COL_EVENLITE=1, COLS=2;
    
    Configuration cfg;
    List<TerritoryMap> al;
    
    /**
     * Reads the primary configuration and its territory list when built. Any failure propagates to
     * the caller.
     */
    public TerritoryModel(UserContext context)
            throws Exception
    {
        cfg = ConfigurationFactory.getInstance().getPrimaryConfiguration(context);
        al = cfg.getTerritories(context);
    }
    /**
     * Returns the number of rows in the model. A <code>JTable</code> uses this method to determine how many rows it
     * should display.  This method should be quick, as it
     * is called frequently during rendering.
     *
     * @return the number of rows in the model
     * @see #getColumnCount
     */
    public int getRowCount() {
        return al.size();
    }

    /**
     * Returns the number of columns in the model. A <code>JTable</code> uses this method to determine how many columns it
     * should create and display by default.
     *
     * @return the number of columns in the model
     * @see #getRowCount
     */
    public int getColumnCount() {
        return COLS;
    }

    /**
     * Any index other than the two columns gives null.
     */
    public String getColumnName(int nCol) {
        String name=null;
        switch(nCol) {
            case COL_OASIS: name="OASIS"; break;
            case COL_EVENLITE: name="Evenlite"; break;
        }
        return name;
    }

    /**
     * Both columns report TextEditor as their class, so the table picks its editor and renderer by
     * that type, not by String.
     */
    public Class<?> getColumnClass(int nCol) {
        Class columnClass=null;
        switch(nCol) {
            case COL_OASIS: columnClass=TextEditor.class; break;
            case COL_EVENLITE: columnClass=TextEditor.class; break;
        }
        return columnClass;
    }

    /**
     * Returns true if the cell at <code>rowIndex</code> and <code>columnIndex</code> is editable.  Otherwise, calls to
     * the <code>setValueAt</code> method will have no effect.
     *
     * @param nRow the row whose value is to be queried
     * @param nCol the column whose value is to be queried
     * @return true if the cell is editable
     * @see #setValueAt
     */
    public boolean isCellEditable(int nRow, int nCol) {
        // Only the Evenlite column can be edited, so setValueAt ignores writes to the OASIS
        // column.
        boolean editable=false;
        switch(nCol) {
           case COL_EVENLITE: editable=true; break;
        }
        return editable;
    }

    /**
     * Returns the value for the cell at <code>rowIndex</code> and <code>columnIndex</code>.
     *
     * @param nRow the row whose value is to be queried
     * @param nCol the column whose value is to be queried
     * @return the value Object at the specified cell
     */
    public Object getValueAt(int nRow, int nCol) {
        Object value=null;
        TerritoryMap otm = al.get(nRow);
        switch(nCol) {
            case COL_OASIS: value = otm.getTerritory().getTerritoryID(); break;
            case COL_EVENLITE: value = otm.getEvenliteCode(); break;
        }
        return value;
    }

    /**
     * Sets the value in the cell at <code>columnIndex</code> and <code>rowIndex</code> to <code>aValue</code>.
     *
     * @param value the new value
     * @param nRow the row whose value is to be changed
     * @param nCol the column whose value is to be changed
     * @see #getValueAt
     * @see #isCellEditable
     */
    public void setValueAt(Object value, int nRow, int nCol) {
        TerritoryMap otm = al.get(nRow);
        switch(nCol) {
            // The value is cast to String. A non-String editor value would throw
            // ClassCastException.
            case COL_EVENLITE: otm.setEvenliteCode((String)value); break;
        }
    }

    /**
     * Adds a listener to the list that is notified each time a change to the data model occurs.
     *
     * @param listener the TableModelListener
     */
    public void addTableModelListener(TableModelListener listener) {
    }

    /**
     * Removes a listener from the list that is notified each time a change to the data model occurs.
     *
     * @param listener the TableModelListener
     */
    public void removeTableModelListener(TableModelListener listener) {
    }

    /**
     * Stores the edited list back into the configuration and saves it with the given context.
     */
    public void save(UserContext context)
            throws Exception
    {
        cfg.setTerritories(al);
        cfg.save(context);
    }
}

// Stand-in for the host's parts list loader: save() writes the current part number into the
// list (PARTS_LIST_ITEM) with what was set for it, keeping what was not, and each price column
// (PARTS_LIST_PRICE).
package istad.chs.plu.loader;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class ListManager
{
	UserContext context;
	CHSC_MANUFACTURER_PARTS_LIST list;
	String strPartNumber;
	String strDescription;
	BigDecimal bdBookPrice;
	BigDecimal bdBookCommission;
	Date dateEffectiveEnd;
	Map<String, BigDecimal[]> hmPrices = new LinkedHashMap<String, BigDecimal[]>();
	public ListManager(UserContext context, CHSC_MANUFACTURER_PARTS_LIST list)
	{
		this.context = context;
		this.list = list;
	}
	public void setPartNumber(String strPartNumber)
	{
		this.strPartNumber = strPartNumber;
	}
	public void setDescription(String strDescription)
	{
		this.strDescription = strDescription;
	}
	public void setBookPrice(BigDecimal bd)
	{
		bdBookPrice = bd;
	}
	public void setBookCommission(BigDecimal bd)
	{
		bdBookCommission = bd;
	}
	public void setPrice(String strColumn, BigDecimal bdPrice, BigDecimal bdCommission)
	{
		hmPrices.put(strColumn, new BigDecimal[] {bdPrice, bdCommission});
	}
	public void setEffectiveEnd(Date date)
	{
		dateEffectiveEnd = date;
	}
	void execute(String strSQL, Object... values) throws SQLException
	{
		try(PreparedStatement ps = context.getAnyConnection().prepareStatement(strSQL))
		{
			for(int n = 0;n<values.length;n++)
				ps.setObject(n+1, values[n]);
			ps.executeUpdate();
		}
	}
	public void save() throws SQLException
	{
		execute("MERGE INTO PARTS_LIST_ITEM(LIST_ID, PART_NUMBER) KEY(LIST_ID, PART_NUMBER) VALUES(?,?)", list.getListID(), strPartNumber);
		execute("UPDATE PARTS_LIST_ITEM SET DESCRIPTION=COALESCE(?, DESCRIPTION), BOOK_PRICE=COALESCE(?, BOOK_PRICE), BOOK_COMMISSION=COALESCE(?, BOOK_COMMISSION), "
			+ "EFFECTIVE_END=COALESCE(?, EFFECTIVE_END) WHERE LIST_ID=? AND PART_NUMBER=?", strDescription, bdBookPrice, bdBookCommission,
			dateEffectiveEnd==null ? null : new java.sql.Date(dateEffectiveEnd.getTime()), list.getListID(), strPartNumber);
		for(Map.Entry<String, BigDecimal[]> e : hmPrices.entrySet())
			execute("MERGE INTO PARTS_LIST_PRICE KEY(LIST_ID, PART_NUMBER, PRICE_COLUMN) VALUES(?,?,?,?,?)", list.getListID(), strPartNumber, e.getKey(), e.getValue()[0], e.getValue()[1]);
	}
}

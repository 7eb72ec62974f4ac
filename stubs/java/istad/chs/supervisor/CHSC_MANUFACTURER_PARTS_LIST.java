// Stand-in for the host's parts list record: a manufacturer's quotes list for a territory.
package istad.chs.supervisor;

import istad.chs.UserContext;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CHSC_MANUFACTURER_PARTS_LIST
{
	String strListID;
	public static CHSC_MANUFACTURER_PARTS_LIST getQuotesPartsList(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID) throws SQLException
	{
		try(PreparedStatement ps = context.getAnyConnection().prepareStatement("SELECT LIST_ID FROM MANUFACTURER_PARTS_LIST WHERE LIST_TYPE='QUOTES' AND MANUFACTURER_ID=? AND TERRITORY_ID=?"))
		{
			ps.setString(1, mfg.getManufacturerID());
			ps.setString(2, strTerritoryID);
			try(ResultSet rs = ps.executeQuery())
			{
				if(!rs.next())
					return null;
				CHSC_MANUFACTURER_PARTS_LIST list = new CHSC_MANUFACTURER_PARTS_LIST();
				list.strListID = rs.getString(1);
				return list;
			}
		}
	}
	public String getListID()
	{
		return strListID;
	}
}

// Stand-in for the host's territory record: the rows of TERRITORY.
package istad.chs.supervisor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class CHSC_TERRITORY
{
	String strTerritoryID;
	public static List<CHSC_TERRITORY> getAllReadOnly(Connection conn) throws SQLException
	{
		List<CHSC_TERRITORY> al = new ArrayList<CHSC_TERRITORY>();
		try(Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT TERRITORY_ID FROM TERRITORY ORDER BY TERRITORY_ID"))
		{
			while(rs.next())
			{
				CHSC_TERRITORY t = new CHSC_TERRITORY();
				t.strTerritoryID = rs.getString(1);
				al.add(t);
			}
		}
		return al;
	}
	public String getTerritoryID()
	{
		return strTerritoryID;
	}
}

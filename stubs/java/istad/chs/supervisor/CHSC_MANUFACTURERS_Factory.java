// Stand-in for the host's manufacturer lookups on MANUFACTURERS.
package istad.chs.supervisor;

import istad.chs.UserContext;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CHSC_MANUFACTURERS_Factory
{
	static CHSC_MANUFACTURERS_Factory one = new CHSC_MANUFACTURERS_Factory();
	public static CHSC_MANUFACTURERS_Factory getInstance()
	{
		return one;
	}
	List<CHSC_MANUFACTURERS> select(UserContext context, String strWhere, String strValue) throws SQLException
	{
		List<CHSC_MANUFACTURERS> al = new ArrayList<CHSC_MANUFACTURERS>();
		try(PreparedStatement ps = context.getAnyConnection().prepareStatement("SELECT * FROM MANUFACTURERS WHERE " + strWhere + "=? ORDER BY MANUFACTURER_ID"))
		{
			ps.setString(1, strValue);
			try(ResultSet rs = ps.executeQuery())
			{
				while(rs.next())
					al.add(new CHSC_MANUFACTURERS(rs));
			}
		}
		return al;
	}
	public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) throws SQLException
	{
		List<CHSC_MANUFACTURERS> al = select(context, "MANUFACTURER_ID", strManufacturerID);
		if(al.isEmpty())
			throw new SQLException("No manufacturer " + strManufacturerID);
		return al.get(0);
	}
	public List<CHSC_MANUFACTURERS> getManufacturersForSpecialization(UserContext context, String strName) throws SQLException
	{
		return select(context, "SPECIALIZATION", strName);
	}
}

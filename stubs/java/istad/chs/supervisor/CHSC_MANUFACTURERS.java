// Stand-in for the host's manufacturer record: a row of MANUFACTURERS.
package istad.chs.supervisor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CHSC_MANUFACTURERS
{
	String strManufacturerID;
	String strSpecialization;
	String strParentCompany;
	boolean bParent;
	boolean bActive;
	CHSC_MANUFACTURERS(ResultSet rs) throws SQLException
	{
		strManufacturerID = rs.getString("MANUFACTURER_ID");
		strSpecialization = rs.getString("SPECIALIZATION");
		strParentCompany = rs.getString("PARENT_COMPANY");
		bParent = rs.getBoolean("IS_PARENT");
		bActive = rs.getBoolean("IS_ACTIVE");
	}
	public String getManufacturerID()
	{
		return strManufacturerID;
	}
	public String getSpecialization()
	{
		return strSpecialization;
	}
	public String getParentCompany()
	{
		return strParentCompany;
	}
	public boolean isParent()
	{
		return bParent;
	}
	public boolean isActive()
	{
		return bActive;
	}
}

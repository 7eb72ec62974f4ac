// Stand-in for the host's manufacturer attachment: a file stored in MANUFACTURER_ATTACHMENTS.
package istad.chs.supervisor;

import istad.chs.UserContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CHSC_MANUFACTURER_ATTACHMENTS
{
	String strManufacturerID;
	String strFileName;
	String strDescription;
	byte[] bytes;
	public CHSC_MANUFACTURER_ATTACHMENTS(UserContext context, CHSC_MANUFACTURERS mfg)
	{
		strManufacturerID = mfg.getManufacturerID();
	}
	public static CHSC_MANUFACTURER_ATTACHMENTS getAttachment(UserContext context, String strManufacturerID, String strFileName) throws SQLException
	{
		try(PreparedStatement ps = context.getAnyConnection().prepareStatement("SELECT DESCRIPTION, ATTACHMENT FROM MANUFACTURER_ATTACHMENTS WHERE MANUFACTURER_ID=? AND FILE_NAME=?"))
		{
			ps.setString(1, strManufacturerID);
			ps.setString(2, strFileName);
			try(ResultSet rs = ps.executeQuery())
			{
				if(!rs.next())
					return null;
				CHSC_MANUFACTURER_ATTACHMENTS att = new CHSC_MANUFACTURER_ATTACHMENTS();
				att.strManufacturerID = strManufacturerID;
				att.strFileName = strFileName;
				att.strDescription = rs.getString(1);
				att.bytes = rs.getBytes(2);
				return att;
			}
		}
	}
	CHSC_MANUFACTURER_ATTACHMENTS()
	{
	}
	public byte[] getAttachment(UserContext context)
	{
		return bytes;
	}
	public void setAttachment(byte[] bytes)
	{
		this.bytes = bytes;
	}
	public void setFileName(String strFileName)
	{
		this.strFileName = strFileName;
	}
	public void setDescription(String strDescription)
	{
		this.strDescription = strDescription;
	}
	public void save(Connection conn) throws SQLException
	{
		try(PreparedStatement ps = conn.prepareStatement("MERGE INTO MANUFACTURER_ATTACHMENTS KEY(MANUFACTURER_ID, FILE_NAME) VALUES(?,?,?,?)"))
		{
			ps.setString(1, strManufacturerID);
			ps.setString(2, strFileName);
			ps.setString(3, strDescription);
			ps.setBytes(4, bytes);
			ps.executeUpdate();
		}
	}
}

// Stand-in for the host's signed-in user on the host database (JDBC). startTransaction() opens
// its own connection with auto-commit off; closing it rolls back what was not committed.
package istad.chs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

public class UserContext implements AutoCloseable
{
	String strURL;
	String strTerritoryID;
	Connection conn;
	public UserContext(String strURL, String strTerritoryID) throws SQLException
	{
		this.strURL = strURL;
		this.strTerritoryID = strTerritoryID;
		conn = DriverManager.getConnection(strURL);
	}
	public Connection getAnyConnection()
	{
		return conn;
	}
	public Date getDBTime()
	{
		try(Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT CURRENT_TIMESTAMP"))
		{
			rs.next();
			return rs.getTimestamp(1);
		}
		catch(SQLException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	public String getAssignedTerritoryID()
	{
		return strTerritoryID;
	}
	public UserContext startTransaction() throws SQLException
	{
		UserContext contextT = new UserContext(strURL, strTerritoryID);
		contextT.conn.setAutoCommit(false);
		return contextT;
	}
	public void commit() throws SQLException
	{
		conn.commit();
	}
	public void close() throws SQLException
	{
		if(!conn.getAutoCommit())
			conn.rollback();
		conn.close();
	}
}

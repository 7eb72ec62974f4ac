// Stand-in for the host program's start: opens the host database (setting host.db, an H2 file
// under target/ by default), runs host.sql, signs a user in with an assigned territory (setting
// host.territory, the first territory by default), boots the plug-in classes named as arguments,
// shows a window and reads the commands configure <manufacturer>, price <manufacturer> <catalog>
// and quit.
package stubs;

import ingen.oasis.core.BootSequence;
import ingen.oasis.interapp.plu.PriceListContext;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;
import istad.chs.supervisor.CHSC_TERRITORY;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Host
{
	public static UserContext open() throws Exception
	{
		String strURL = System.getProperty("host.db", "jdbc:h2:./target/host");
		try(Connection conn = DriverManager.getConnection(strURL); Statement st = conn.createStatement())
		{
			st.execute("RUNSCRIPT FROM 'classpath:/host.sql'");
			String strTerritoryID = System.getProperty("host.territory", CHSC_TERRITORY.getAllReadOnly(conn).get(0).getTerritoryID());
			UserContext context = new UserContext(strURL, strTerritoryID);
			UserLogin.signIn(context);
			return context;
		}
	}
	public static List<String> rows(UserContext context, String strListID) throws Exception
	{
		List<String> al = new ArrayList<String>();
		String strSQL = "SELECT PART_NUMBER, DESCRIPTION, BOOK_PRICE, BOOK_COMMISSION, EFFECTIVE_END, "
			+ "(SELECT LISTAGG(P.PRICE_COLUMN || '=' || P.PRICE, ' ') WITHIN GROUP (ORDER BY P.PRICE_COLUMN) FROM PARTS_LIST_PRICE P WHERE P.LIST_ID=I.LIST_ID AND P.PART_NUMBER=I.PART_NUMBER) "
			+ "FROM PARTS_LIST_ITEM I WHERE LIST_ID=? ORDER BY PART_NUMBER";
		try(PreparedStatement ps = context.getAnyConnection().prepareStatement(strSQL))
		{
			ps.setString(1, strListID);
			try(ResultSet rs = ps.executeQuery())
			{
				while(rs.next())
				{
					String str = rs.getString(1);
					for(int n = 2;n<=6;n++)
						str += "\t" + rs.getString(n);
					al.add(str);
				}
			}
		}
		return al;
	}
	public static void main(String[] args) throws Exception
	{
		UserContext context = open();
		for(String strClass : args)
			new BootSequence().boot(strClass);
		JFrame frame = new JFrame("Host");
		frame.setSize(320, 120);
		frame.setVisible(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("commands: configure <manufacturer>, price <manufacturer> <catalog>, quit");
		for(String strLine;(strLine = in.readLine())!=null && !strLine.trim().equals("quit");)
		{
			String[] astr = strLine.trim().split("\\s+");
			try
			{
				CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, astr[1]);
				if(astr[0].equals("configure"))
				{
					SwingUtilities.invokeAndWait(() -> istad.chs.supervisor.Specialization.get(mfg.getSpecialization()).configure(frame, mfg));
				}
				else if(astr[0].equals("price"))
				{
					ingen.oasis.interapp.plu.Specialization plu = ingen.oasis.interapp.plu.Specialization.get(mfg.getSpecialization());
					System.out.println("updatePricing returned " + plu.updatePricing(new PriceListContext(context, mfg, context.getAssignedTerritoryID()), astr[2]));
					String strListID = CHSC_MANUFACTURER_PARTS_LIST.getQuotesPartsList(context, mfg, context.getAssignedTerritoryID()).getListID();
					System.out.println("part\tdescription\tbook price\tcommission\teffective end\tprice columns");
					for(String str : rows(context, strListID))
						System.out.println(str);
				}
			}
			catch(Exception ex)
			{
				System.out.println(ex);
			}
		}
		System.exit(0);
	}
}

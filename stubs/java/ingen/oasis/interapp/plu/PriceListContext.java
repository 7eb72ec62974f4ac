// Stand-in for what the host hands to a price-list updater.
package ingen.oasis.interapp.plu;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

public class PriceListContext
{
	UserContext context;
	CHSC_MANUFACTURERS mfg;
	String strTerritoryID;
	public PriceListContext(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID)
	{
		this.context = context;
		this.mfg = mfg;
		this.strTerritoryID = strTerritoryID;
	}
	public UserContext getContext()
	{
		return context;
	}
	public CHSC_MANUFACTURERS getManufacturer()
	{
		return mfg;
	}
	public String getManufacturerID()
	{
		return mfg.getManufacturerID();
	}
	public String getTerritoryID()
	{
		return strTerritoryID;
	}
}

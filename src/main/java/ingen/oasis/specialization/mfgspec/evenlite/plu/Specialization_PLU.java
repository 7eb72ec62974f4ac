/*
 * Fills a manufacturer's quotes parts list from the Evenlite web service when a catalog number is
 * priced. A single catalog number gets a description call and a pricing call, and both results go
 * into one saved list entry. A catalog number ending in "%" is a prefix search that adds each
 * similar part number the service returns. Per-manufacturer and primary settings come from the
 * shared ConfigurationFactory cache. The primary settings supply the token that the pricing
 * request sends.
 */
package ingen.oasis.specialization.mfgspec.evenlite.plu;

import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.interapp.plu.Specialization;
import ingen.oasis.specialization.mfgspec.evenlite.supervisor.Configuration;
import ingen.oasis.specialization.mfgspec.evenlite.supervisor.ConfigurationFactory;

import istad.chs.UserContext;
import istad.chs.oasis.OASISTray;
import istad.chs.plu.loader.ListManager;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import norian.json.JArray;
import norian.json.JObject;
import norian.math.BDMath;
import norian.net.HTTPSession;
import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.Internet;
import norian.util.Styles;

public class Specialization_PLU extends Specialization
{
	final static int EXPIRES_IN_DAYS = 7;
	final static int TIMEOUT_IN_MS = 2800;
	
	HashMap<String, String> hmBearer = new HashMap<String, String>();
	long nTimeout = 0;
	public Specialization_PLU()
	{
	}

	/**
	 * Always reports the list as synchronized, so staleness never gates a call to updatePricing.
	 */
	public boolean isSynchronized(PriceListContext plc)
	{
		return true;
	}

	/**
	 * Returns the quotes parts list for the manufacturer in the user's assigned territory; it may
	 * be null.
	 */
	CHSC_MANUFACTURER_PARTS_LIST getList(UserContext context, CHSC_MANUFACTURERS mfg) throws SQLException
	{
		return CHSC_MANUFACTURER_PARTS_LIST.getQuotesPartsList(context, mfg,context.getAssignedTerritoryID());
	}
	/**
	 * Synchronized on this instance, so concurrent callers run one at a time. Returns true only
	 * when the prefix search saved at least one part number; the single-item path always returns
	 * false, even after it saves.
	 */
	public synchronized boolean updatePricing(PriceListContext plc, String strCatalog)
	{
		boolean bDidDownload = false;
		UserContext context = plc.getContext();
		Date now = context.getDBTime();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		cal.add(Calendar.DAY_OF_YEAR, EXPIRES_IN_DAYS);
		Date expires = cal.getTime();
		try
		{
			Configuration cfgPrimary = ConfigurationFactory.getInstance().getPrimaryConfiguration(context);
			Configuration cfgManufacturer = ConfigurationFactory.getInstance().getConfiguration(context, plc.getManufacturerID());
			
			String strAgencyCode = cfgPrimary.getEvenliteAgencyCodeForWorkgroup(plc.getTerritoryID());
			// Nothing is downloaded unless the manufacturer's own configuration has its pricing
			// attribute turned on.
			if(cfgManufacturer.isPricingActive())
			{
				CHSC_MANUFACTURER_PARTS_LIST list = getList(context, plc.getManufacturer());
				if(list!=null)
				{
					// For example "AB12%" gives the prefix "AB12", which is URL-encoded and
					// appended to the GetSimilar endpoint.
					if(strCatalog.endsWith("%"))
					{
						String strURL = "https://evenlite.dev/api/v2/oasis/GetSimilar/";
						String strPrefix = strCatalog.substring(0, strCatalog.length()-1);
						strURL += Internet.url_encode(strPrefix);
						HTTPSession jp = new HTTPSession(strURL);
						JArray jaResponse = jp.getToJSONArray();
						if(jaResponse!=null)
						{
							ListManager lm = new ListManager(context, list);
							// Each returned string becomes the part number of the same ListManager
							// and is saved separately, one row per similar part.
							for(int n = 0;n< jaResponse.getSize();n++)
							{
								lm.setPartNumber(jaResponse.getString(n));
								lm.save();
								bDidDownload = true;
							}
						}
						else 
						{
							Debug.getInstance().log("Bad response from evenlite service: " + jaResponse);
						}
					}
					else
					{
						ListManager lm = new ListManager(context, list);
						lm.setPartNumber(strCatalog);
						//description
						{
							String strURL = "https://evenlite.dev/api/v2/oasis/GetItem/";
							strURL += Internet.url_encode(strCatalog) ;
							HTTPSession jp = new HTTPSession(strURL);
							JObject joResponse = jp.getToJSON();
							if(joResponse!=null)
							{
								lm.setDescription(joResponse.getStringForKey("description"));
								// A discontinued or quote-required flag overwrites the description
								// fetched just above, and discontinued takes precedence.
								if(joResponse.getBooleanForKey("discontinued"))
									lm.setDescription("Item is discontinued");
								else if(joResponse.getBooleanForKey("requires_quote"))
									lm.setDescription("Quote required to order");
							}
							else 
							{
								Debug.getInstance().log("Bad response from evenlite service: " + joResponse);
							}
						}
						//ordering info
							{
								String strURL = "https://evenlite.dev/api/v2/oasis/GetPricing";
								HTTPSession jp = new HTTPSession(strURL);
								JObject joRequest = new JObject();
								joRequest.set("token", cfgPrimary.getToken());
								joRequest.set("model_number", strCatalog);
								// Prices are requested for a quantity of one, using the primary
								// configuration's decrypted token.
								joRequest.set("quantity", 1);
								JObject joResponse = jp.postWithJsonConentType(joRequest);
								if(joResponse!=null)
								{
									JArray ja = joResponse.getArrayForKey("prices");
									if(ja!=null && ja.getSize()>0)
									{
										for(int n =0;n<ja.getSize();n++)
										{
											JObject jo = ja.getObject(n);
											BigDecimal bdPrice = jo.getBigDecimalForKey("price");
											// The commission rate is scaled by 100 into a
											// percentage, so a rate of 0.05 becomes 5.
											BigDecimal bdComm = BDMath.multiply(jo.getBigDecimalForKey("commission_rate"),BDMath.ONE_HUNDRED,2);
											// The first price in the array also becomes the book
											// price and book commission.
											if(n==0)
											{
												lm.setBookPrice(bdPrice);
												lm.setBookCommission(bdComm);
											}
											
											// Every price is stored in a column named after its
											// commission percentage, so two entries with the same
											// commission land in the same column name.
											String strColumn = Styles.getInstance().NFormat(bdComm) + "%";
											lm.setPrice(strColumn, bdPrice, bdComm);
										}
									}
									// The valid_through date from the response becomes the entry's
									// effective end, whether or not any prices came back.
									Date date = DateUtil.parseToDatabaseStandard(joResponse.getStringForKey("valid_through"));
									lm.setEffectiveEnd(date);
								}
								else 
								{
									Debug.getInstance().log("Bad response from evenlite service: " + joResponse);
								}
								
							}

						// A single save after both calls stores the description and the pricing
						// together, even if one of the calls returned null.
						lm.save();
					}
				}
			}
		}
		catch(Exception ex)
		{
			String str = ex.toString();
			//404 simply produces an error here
			if(!str.contains("404"))
			{
				OASISTray.showError("evenlite pricing download - error encountered", str);
				istad.util.Debug.log(ex);
			}
		}
		return bDidDownload;
	}
	
}

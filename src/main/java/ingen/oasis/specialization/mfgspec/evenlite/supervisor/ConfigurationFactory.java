/*
 * Caches Evenlite configurations per manufacturer ID in one process-wide instance, so each
 * configuration is loaded from its attachment only once and edits are shared by all callers. It
 * also finds the primary Evenlite brand and caches that brand's configuration for settings shared
 * across brands, such as the token and territory mappings.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;
import java.util.HashMap;

import norian.util.Debug;
import norian.util.NString;

public class ConfigurationFactory
{
	/**
	 * Created lazily by getInstance with no locking.
	 */
	static ConfigurationFactory one;
	CHSC_MANUFACTURERS mfgPrimary;
	Configuration cPrimary;
	/**
	 * Keyed by manufacturer ID; entries are never evicted, so later changes to an attachment are
	 * not reread.
	 */
	HashMap<String, Configuration> hm = new HashMap<String, Configuration>();
	public static ConfigurationFactory getInstance()
	{
		if(one==null)
			one = new ConfigurationFactory();
		return one;
	}
	public Configuration getConfiguration(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception
	{
		Configuration c = hm.get(mfg.getManufacturerID());
		if(c==null)
		{
			c = new Configuration(context,mfg);
			hm.put(mfg.getManufacturerID(), c);
		}
		return c;
	}
	/**
	 * Resolves the manufacturer by ID first, then uses the same cache as the overload above.
	 */
	public Configuration getConfiguration(UserContext context, String strManufacturerID) throws Exception
	{
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
		Configuration c = hm.get(mfg.getManufacturerID());
		if(c==null)
		{
			c = new Configuration(context,mfg);
			hm.put(mfg.getManufacturerID(), c);
		}
		return c;
	}
	/**
	 * Scans the manufacturers tied to the Evenlite specialization. If none qualifies, null is
	 * returned and the scan runs again on the next call.
	 */
	public CHSC_MANUFACTURERS getPrimaryEvenliteBrand(UserContext context) throws SQLException
	{
		if(mfgPrimary==null)
		{
			for(CHSC_MANUFACTURERS m : CHSC_MANUFACTURERS_Factory.getInstance().getManufacturersForSpecialization(context, "Evenlite"))
			{
				// Only an active parent company qualifies. The last match wins, and an error is
				// logged for each extra match.
				if(m.isParent() && (NString.blank(m.getParentCompany()) || NString.equals(m.getManufacturerID(), m.getParentCompany()))
					&& m.isActive())
				{
					if(mfgPrimary!=null)
					{
						Debug.getInstance().log("**** EVENLITE CONFIGURATION ERROR: MULTIPLE PARENT COMPANIES! ****");
					}
					mfgPrimary = m;
				}
			}
		}
		return mfgPrimary;
	}
	/**
	 * Returns null when there is no primary brand. Once found, the configuration is kept for the
	 * life of the factory.
	 */
	public Configuration getPrimaryConfiguration(UserContext context) throws Exception
	{
		if(cPrimary==null)
		{
			CHSC_MANUFACTURERS mfg = getPrimaryEvenliteBrand(context);
			if(mfg!=null)
				cPrimary = getConfiguration(context, mfg);
		}
		return cPrimary;
	}
	
}

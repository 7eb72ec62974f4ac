/*
 * Holds one manufacturer's Evenlite settings as an XML tree stored in a manufacturer attachment
 * with a fixed file name. The constructor loads the attachment if it exists and otherwise starts
 * an empty root. Getters and setters read and change root attributes and a "Territory" node of
 * territory mappings, and only save writes the tree back to the attachment.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS;
import istad.chs.supervisor.CHSC_TERRITORY;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norian.util.BasicTableEncryption;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.DocWriter;
import norian.xml.doc.IXMLNode;
import norian.xml.doc.XMLNode;

public class Configuration
{
	public static final String ATTACHMENT_FILE_NAME = "EVENLITE_CONFIGURATION.xml";
	CHSC_MANUFACTURERS mfg;
	IXMLNode nRoot;
	CHSC_MANUFACTURER_ATTACHMENTS att;
	private BasicTableEncryption bte;
	/**
	 * Loads the attachment's bytes and parses them as XML; when the attachment or its bytes are
	 * absent, an empty "EvenliteConfiguration" root is used instead, so nRoot is never null after
	 * construction.
	 */
	public Configuration(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception
	{
		this.mfg = mfg;
		att = CHSC_MANUFACTURER_ATTACHMENTS.getAttachment(context, mfg.getManufacturerID(), ATTACHMENT_FILE_NAME);
		if(att!=null)
		{	
			byte[] bytes = att.getAttachment(context);
			if(bytes!=null)
			{
				nRoot = DocReader.getInstance().parse(new String(bytes),true);
			}
		}
		if(nRoot==null)
		{
			nRoot = new XMLNode();
			nRoot.setNodeName("EvenliteConfiguration");
		}
	}
	public boolean isPricingActive()
	{
		return nRoot.getAttributeBooleanValue("pricing");
	}
	public boolean isDebugActive()
	{
		return nRoot.getAttributeBooleanValue("debug");
	}
	public void setPricingActive(boolean b)
	{
		nRoot.setAttributeBooleanValue("pricing", b);
	}
	public void setDebugActive(boolean b)
	{
		nRoot.setAttributeBooleanValue("debug", b);
	}
	/**
	 * The encryption helper is created lazily on first token access and then reused.
	 */
	private BasicTableEncryption getBTE()
	{
		if(bte==null)
		{
			bte = new BasicTableEncryption(47);
		}
		return bte;
	}
	/**
	 * The token is kept encrypted in the XML, and getToken reverses it; a missing attribute yields
	 * null rather than a decrypt call.
	 */
	public void setToken(String str) throws Exception
	{
		nRoot.setAttribute("Token", getBTE().encrypt(str));
	}
	public String getToken() throws Exception
	{
		String str = nRoot.getAttributeValue("Token");
		if(str!=null)
			str = getBTE().decrypt(str);
		return str;
	}
	public void setClientID(String str)
	{
		nRoot.setAttribute("ClientID", str);
	}
	public String getClientID()
	{
		return nRoot.getAttributeValue("ClientID");
	}
	/**
	 * Serializes the whole tree. On the first save it creates a new attachment under the fixed
	 * file name, and later saves overwrite the bytes of that same attachment.
	 */
	public void save(UserContext context) throws Exception
	{
		if(nRoot!=null)
		{
			String strXML = DocWriter.getInstance().getString(nRoot);
			if(att==null)
			{
				att = new CHSC_MANUFACTURER_ATTACHMENTS(context, mfg);
				att.setFileName(ATTACHMENT_FILE_NAME);
				att.setDescription(ATTACHMENT_FILE_NAME);
			}
			att.setAttachment(strXML.getBytes());
			att.save(context.getAnyConnection());
		}
	}
	/**
	 * Returns one TerritoryMap per territory in the database, in database order. Mappings are then
	 * applied by matching their oasis ID against those territories. Mappings with a blank side, or
	 * for a territory that no longer exists, are skipped.
	 */
	public List<TerritoryMap> getTerritories(UserContext context) throws Exception
	{
		List<TerritoryMap> al = new ArrayList<TerritoryMap>();
		HashMap<String, TerritoryMap> hm = new HashMap<String, TerritoryMap>();
		
		for(CHSC_TERRITORY territory : CHSC_TERRITORY.getAllReadOnly(context.getAnyConnection()))
		{
			TerritoryMap otm = new TerritoryMap(territory);
			hm.put(territory.getTerritoryID(), otm);
			al.add(otm);
		}
		if(nRoot.getNodeAtPath("Territory")!=null && nRoot.getNodeAtPath("Territory").getChildren()!=null)
		{
			for(IXMLNode n : nRoot.getNodeAtPath("Territory").getChildren())
			{
				String strOASIS = n.getAttributeValue("oasis");
				String strEvenlite = n.getAttributeValue("evenlite");
				if(!NString.blank(strOASIS) && !NString.blank(strEvenlite))
				{
					TerritoryMap otm = hm.get(strOASIS);
					if(otm!=null)
					{
						otm.setEvenliteCode(strEvenlite);
					}
				}
			}
		}
		return al;
	}
	/**
	 * Returns the evenlite code of the first mapping whose oasis ID matches, or an empty string
	 * when there is none.
	 */
	public String getEvenliteAgencyCodeForWorkgroup(String strTerritoryID)
	{
		String str = "";
		if(nRoot.getNodeAtPath("Territory")!=null && nRoot.getNodeAtPath("Territory").getChildren()!=null)
		{
			for(IXMLNode n : nRoot.getNodeAtPath("Territory").getChildren())
			{
				String strOASIS = n.getAttributeValue("oasis");
				String strEvenlite = n.getAttributeValue("evenlite");
				if(NString.equals(strOASIS, strTerritoryID))
				{
					str = strEvenlite;
					break;
				}
			}
		}
		return str;
	}
	/**
	 * Replaces all mappings: the Territory node is created if missing, cleared, and then given one
	 * "Map" child per entry. A null list leaves the node empty. Changes persist only after save.
	 */
	public void setTerritories(List<TerritoryMap> al)
	{
		IXMLNode nTerritory = nRoot.getNodeAtPath("Territory");
		if(nTerritory==null)
		{
			nTerritory = nRoot.addNew();
			nTerritory.setNodeName("Territory");
		}
		nTerritory.removeAllChildren();
		if(al!=null)
		{
			for(TerritoryMap m : al)
			{
				IXMLNode n = nTerritory.addNew();
				n.setNodeName("Map");
				n.setAttribute("oasis", m.getTerritory().getTerritoryID());
				n.setAttribute("evenlite", m.getEvenliteCode());
			}
		}
	}
}

/*
 * Tests how the Evenlite Configuration stores itself in ACME's manufacturer attachment named
 * ATTACHMENT_FILE_NAME. The first case saves with one instance and reads back with a new one. It
 * checks the token, both flags and a territory code, and also checks that the token text does not
 * appear in the stored bytes. The second case writes the attachment XML directly and checks how
 * getTerritories treats an unknown territory and a blank code.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.specialization.mfgspec.evenlite.TestHost;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS;

import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigurationTest
{
	@Test
	void savedToTheAttachmentAndReadBack() throws Exception
	{
		UserContext context = TestHost.context();
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, "ACME");
		Configuration cfg = new Configuration(context, mfg);
		cfg.setToken("SECRET-9");
		cfg.setPricingActive(true);
		cfg.setDebugActive(true);
		// Returns one map per territory; index 1 is WEST, as the read-back below confirms.
		List<TerritoryMap> al = cfg.getTerritories(context);
		al.get(1).setEvenliteCode("W-7");
		cfg.setTerritories(al);
		cfg.save(context);

		Configuration cfgRead = new Configuration(context, mfg);
		assertEquals("SECRET-9", cfgRead.getToken());
		assertTrue(cfgRead.isPricingActive());
		assertTrue(cfgRead.isDebugActive());
		assertEquals("W-7", cfgRead.getEvenliteAgencyCodeForWorkgroup("WEST"));
		// A territory that has no code gives the empty string, not null.
		assertEquals("", cfgRead.getEvenliteAgencyCodeForWorkgroup("NORTH"));
		byte[] bytes = CHSC_MANUFACTURER_ATTACHMENTS.getAttachment(context, "ACME", Configuration.ATTACHMENT_FILE_NAME).getAttachment(context);
		// Checks the stored bytes, so a token written as plain text would fail here.
		assertFalse(new String(bytes).contains("SECRET-9"));
	}

	@Test
	void mapsToUnknownTerritoriesOrWithBlankCodesAreIgnored() throws Exception
	{
		UserContext context = TestHost.context();
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, "ACME");
		CHSC_MANUFACTURER_ATTACHMENTS att = new CHSC_MANUFACTURER_ATTACHMENTS(context, mfg);
		att.setFileName(Configuration.ATTACHMENT_FILE_NAME);
		// Bypasses Configuration: GONE names no territory, EAST has a blank code, and WEST has
		// W-1.
		att.setAttachment(("<EvenliteConfiguration><Territory><Map oasis=\"GONE\" evenlite=\"G-1\"/>"
			+ "<Map oasis=\"EAST\" evenlite=\" \"/><Map oasis=\"WEST\" evenlite=\"W-1\"/></Territory></EvenliteConfiguration>").getBytes());
		att.save(context.getAnyConnection());

		List<TerritoryMap> al = new Configuration(context, mfg).getTerritories(context);
		// GONE is dropped, which leaves EAST then WEST.
		assertEquals(2, al.size());
		assertEquals("EAST", al.get(0).getTerritory().getTerritoryID());
		// The blank code " " reads back as null, not as a space.
		assertNull(al.get(0).getEvenliteCode());
		assertEquals("W-1", al.get(1).getEvenliteCode());
	}
}

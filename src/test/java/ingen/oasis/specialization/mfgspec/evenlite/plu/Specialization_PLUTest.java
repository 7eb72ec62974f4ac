/*
 * Tests the Evenlite price-list updater against the host that TestHost shares. Each case first
 * makes sure the primary configuration holds a token and has pricing turned on. It then calls
 * updatePricing for a manufacturer, a catalog and the EAST territory. Finally it reads the saved
 * rows of that manufacturer's EAST list through Host.rows, or checks what the download wrote to
 * stderr.
 */
package ingen.oasis.specialization.mfgspec.evenlite.plu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.interapp.plu.Specialization;
import ingen.oasis.specialization.mfgspec.evenlite.TestHost;
import ingen.oasis.specialization.mfgspec.evenlite.supervisor.Configuration;
import ingen.oasis.specialization.mfgspec.evenlite.supervisor.ConfigurationFactory;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import stubs.Host;

class Specialization_PLUTest
{
	static UserContext context;

	@BeforeAll
	static void setUp() throws Exception
	{
		context = TestHost.context();
		// The cases rely on EVL-TOKEN-1 being accepted, while errors() switches to REFUSED for a
		// failing download.
		setPrimary("EVL-TOKEN-1");
	}

	/**
	 * Saves the token and turns pricing on in the primary configuration, so the next updatePricing
	 * call reads these values.
	 */
	static void setPrimary(String strToken) throws Exception
	{
		Configuration cfg = ConfigurationFactory.getInstance().getPrimaryConfiguration(context);
		cfg.setToken(strToken);
		cfg.setPricingActive(true);
		cfg.save(context);
	}

	/**
	 * Looks up the manufacturer, wraps it in a PriceListContext for territory EAST, and returns
	 * what the updater registered as Evenlite reports.
	 */
	static boolean price(String strManufacturerID, String strCatalog) throws Exception
	{
		PriceListContext plc = new PriceListContext(context, CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID), "EAST");
		return Specialization.get("Evenlite").updatePricing(plc, strCatalog);
	}

	/**
	 * Captures what the job prints to System.err; the finally block puts the old stream back even
	 * when the job throws, so later output is not lost.
	 */
	static String stderr(Executable job) throws Throwable
	{
		PrintStream err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try
		{
			job.execute();
		}
		finally
		{
			System.setErr(err);
		}
		return bytes.toString();
	}

	@Test
	void onePartGetsItsDescriptionPricesAndEffectiveEnd() throws Exception
	{
		// A single part number returns false; the family pattern in the next test returns true.
		assertFalse(price("EVL", "EV-100"));
		assertFalse(price("EVL", "EV-200"));
		List<String> al = Host.rows(context, "EVL-EAST");
		// The expected row holds the part, its description, 120.00 and 12.50, the effective end
		// 2027-06-30, then two price columns, 12.50%=120.00 and 8.00%=110.50.
		assertTrue(al.contains("EV-100\tRecessed downlight 4in\t120.00\t12.50\t2027-06-30\t12.50%=120.00 8.00%=110.50"), al.toString());
		assertTrue(al.contains("EV-200\tItem is discontinued\t89.99\t10.00\t2026-12-31\t10.00%=89.99"), al.toString());
	}

	@Test
	void aFamilySavesEverySimilarPartNumber() throws Exception
	{
		// A trailing % makes the catalog a pattern, and each matching part number, here EV-100 and
		// EV-100-BK, gets its own row.
		assertTrue(price("EVL", "EV-100%"));
		List<String> al = Host.rows(context, "EVL-EAST");
		assertTrue(al.stream().anyMatch(s -> s.startsWith("EV-100\t")) && al.stream().anyMatch(s -> s.startsWith("EV-100-BK\t")), al.toString());
	}

	@Test
	void errors() throws Throwable
	{
		// EVLB gets false back and no rows at all in its EAST list.
		assertFalse(price("EVLB", "EV-100"));
		assertEquals(List.of(), Host.rows(context, "EVLB-EAST"));

		// An unknown part number must not produce the download error line.
		assertFalse(stderr(() -> price("EVL", "NO-SUCH-PART")).contains("error encountered"));

		// The finally block restores EVL-TOKEN-1 because the configuration is shared, so other
		// tests would fail if the refused token stayed saved.
		setPrimary("REFUSED");
		try
		{
			assertTrue(stderr(() -> price("EVL", "EV-300")).contains("evenlite pricing download - error encountered"));
		}
		finally
		{
			setPrimary("EVL-TOKEN-1");
		}
	}
}

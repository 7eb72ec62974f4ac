/*
 * Checks that Locator.getURL turns the process name GetPricing into the full Evenlite API address.
 */
package ingen.oasis.specialization.evenlite.locator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LocatorTest
{
	@Test
	void urlOfAProcessFromTheEvenliteEntry() throws Exception
	{
		assertEquals("https://evenlite.dev/api/v2/oasis/GetPricing", Locator.getURL("GetPricing"));
	}
}

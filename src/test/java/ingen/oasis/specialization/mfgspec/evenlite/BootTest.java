/*
 * Boots the plug-in through BootSequence using Boot's class name, then checks both registries that
 * boot fills. The supervisor specialization named Evenlite must report release 1.0. The price-list
 * registry must hold a Specialization_PLU under the same name.
 */
package ingen.oasis.specialization.mfgspec.evenlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.specialization.mfgspec.evenlite.plu.Specialization_PLU;

import org.junit.jupiter.api.Test;

class BootTest
{
	@Test
	void bootRegistersTheSpecializationAndItsUpdater() throws Exception
	{
		new BootSequence().boot(Boot.class.getName());
		assertEquals("1.0", istad.chs.supervisor.Specialization.get("Evenlite").getReleaseTag());
		assertTrue(ingen.oasis.interapp.plu.Specialization.get("Evenlite") instanceof Specialization_PLU);
	}
}

/*
 * Boot hook that prints a notice and registers the Evenlite supervisor specialization; the boot
 * sequence argument is not used.
 */
package ingen.oasis.specialization.mfgspec.evenlite;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.IBoot;
import ingen.oasis.specialization.mfgspec.evenlite.supervisor.Specialization;

public class Boot implements IBoot
{

	public void registerFeatures(BootSequence bs)
	{
		System.out.println("Feelux specializations ....");
		istad.chs.supervisor.Specialization.register(new Specialization());

	}

}

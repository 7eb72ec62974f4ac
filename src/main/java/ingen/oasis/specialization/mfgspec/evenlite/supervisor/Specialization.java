/*
 * Registers the Evenlite specialization at startup and reports its name and release tag.
 * Configuring a manufacturer opens the Configure dialog for that manufacturer.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import ingen.oasis.specialization.mfgspec.evenlite.plu.Specialization_PLU;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

/**
 * Supervisor specialization for Evenlite
 *
 */
public class Specialization extends istad.chs.supervisor.Specialization
{
    String strName = "Evenlite";
    String strVersion = "1.0";

    public void register() {
        System.out.println("Registering " + strName + " plugin version " + strVersion);
        // Passes this instance, together with a new Specialization_PLU, to the PLU-side
        // Specialization.add.
        ingen.oasis.interapp.plu.Specialization.add(this, new Specialization_PLU());
    }
    
    public String getName()
    {
        return strName;
    }

    public String getReleaseTag()
    {
        return strVersion;
    }

    public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
        Configure.activate(cmp, mfg);
    }

    @Override
    public void setManufacturerID(String manufacturerID) {
        super.setManufacturerID(manufacturerID);
    }

}

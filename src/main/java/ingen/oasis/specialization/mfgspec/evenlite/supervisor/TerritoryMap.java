/*
 * Pairs one territory, fixed at construction, with the Evenlite code entered for it. The code
 * stays null until it is set.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import istad.chs.supervisor.CHSC_TERRITORY;

/**
 * Mapping between an OASIS territory and its Evenlite code.
 * 
 */
public class TerritoryMap 
{
    CHSC_TERRITORY territory;
    String strEvenliteCode;
    
    public TerritoryMap(CHSC_TERRITORY territory)
    {
        this.territory = territory;
    }
    
    public CHSC_TERRITORY getTerritory()
    {
        return territory;
    }
    
    public String getEvenliteCode()
    {
        return strEvenliteCode;
    }
    
    public void setEvenliteCode(String code)
    {
        this.strEvenliteCode = code;
    }
}

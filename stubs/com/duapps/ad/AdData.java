// Stand-in for the DU ad SDK's com.duapps.ad.AdData, which no registry serves: one plain local ad
// for a slot, with no network behind it.
package com.duapps.ad;

public class AdData {

    private final int slotId;

    public AdData(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}

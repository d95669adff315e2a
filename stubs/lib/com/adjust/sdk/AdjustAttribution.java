// Stand-in for com.adjust.sdk.AdjustAttribution of the Adjust SDK (com.adjust.sdk:adjust-android),
// which no registry here serves.
package com.adjust.sdk;

/**
 * Where an install came from, by the name of the tracker it is attributed to.
 */
public class AdjustAttribution {

    /**
     * Only the tracker name is kept, while the real class also carries fields such as network and
     * campaign.
     */
    public String trackerName;

    public AdjustAttribution(String trackerName) {
        this.trackerName = trackerName;
    }
}

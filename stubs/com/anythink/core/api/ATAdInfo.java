// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: what the mediation tells of a shown ad.
// The serving network's firm id and the eCPM are the static fields below (firm 1 and eCPM 0 unless a test
// sets them); the network's placement id is the requested one.
package com.anythink.core.api;

import java.util.Map;

public class ATAdInfo {
    public static int sNetworkFirmId = 1;
    public static double sEcpm = 0;

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return sNetworkFirmId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public Map<String, Object> getExtInfoMap() {
        return null;
    }

    public double getEcpm() {
        return sEcpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{firm=" + sNetworkFirmId + ", placement=" + placementId + ", ecpm=" + sEcpm + "}";
    }
}

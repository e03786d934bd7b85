package com.applovin.mediation;

/**
 * Stand-in for a filled AppLovin MAX ad: its ad unit, format, network and the revenue of one
 * impression at the format's eCPM.
 */
public class MaxAd {
    private static int created = 0;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String creativeId;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.creativeId = format.getLabel().toLowerCase() + "-" + (++created);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getRevenue() {
        return format.ecpm / 1000;
    }

    @Override
    public String toString() {
        return format.getLabel() + " ad " + creativeId + " of " + adUnitId;
    }
}

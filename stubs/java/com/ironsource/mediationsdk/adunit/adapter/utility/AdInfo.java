package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for IronSource's AdInfo (IronSource is not served): the ad unit an event is about. */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}

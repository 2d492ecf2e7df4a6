package com.ironsource.mediationsdk.model;

/** Stand-in for IronSource's Placement (IronSource is not served). */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}

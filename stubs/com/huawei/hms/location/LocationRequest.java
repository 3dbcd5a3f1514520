// Stand-in for the Huawei location kit's LocationRequest: its priority, interval and displacement.
package com.huawei.hms.location;

public class LocationRequest {
    private int priority = 100;
    private long interval = 3600000L;
    private float smallestDisplacement;

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}

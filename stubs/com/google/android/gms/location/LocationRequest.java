// Stand-in for Play services' LocationRequest: interval, fastest interval and priority (100 = high accuracy).
package com.google.android.gms.location;

public final class LocationRequest {
    long interval;
    long fastestInterval;
    int priority;

    public void a(long interval) {
        // Negative values pass here; Play services throws for them.
        this.interval = interval;
    }

    public void b(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public void a(int priority) {
        this.priority = priority;
    }
}

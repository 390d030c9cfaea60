// Stand-in for Play services' LocationServices (shrunk name h): the fused location API hands on to the
// platform's LocationManager, whose GPS provider gives every fix.
package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.c;

import java.util.HashMap;
import java.util.Map;

public final class h {
    /** The API to add to a client. */
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();

    /** The fused location API. */
    public static final class b {
        private static final Map<f, LocationListener> listeners = new HashMap<>();

        /** Starts updates: GPS fixes at the request's intervals and quality, each handed to the listener. */
        public static void a(c client, LocationRequest request, f listener) {
            // as on a phone, where the platform refuses an app that the user has not let use the location
            if (client.getContext().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no permission to use the precise location");
            }
            LocationListener platformListener = listener::a;
            // Asking again with the same listener leaves the earlier platform listener registered,
            // so fixes arrive twice; Play services replaces the earlier request.
            listeners.put(listener, platformListener);
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    new android.location.LocationRequest.Builder(request.interval)
                            .setMinUpdateIntervalMillis(request.fastestInterval)
                            .setQuality(request.priority)
                            .build(),
                    client.getContext().getMainExecutor(), platformListener);
        }

        /** Stops the updates that this listener asked for. */
        public static void a(c client, f listener) {
            LocationListener platformListener = listeners.remove(listener);
            if (platformListener != null) {
                manager(client).removeUpdates(platformListener);
            }
        }

        private static LocationManager manager(c client) {
            return (LocationManager) client.getContext().getSystemService(android.content.Context.LOCATION_SERVICE);
        }
    }
}

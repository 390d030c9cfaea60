/*
 * Runs as a bound service that measures one trip. Binding builds a location request and
 * googleApiClient, passes this service in for both callback interfaces, and returns a LocalBinder
 * so the activity can reach the instance. a(Bundle) hands the request and this listener to h.b.a,
 * and each Location arriving in a(Location) is turned into a speed in km/h. The results are
 * written straight into MainActivity's static views and chart. Trip distance lives in the static
 * totalDistance, and unbinding clears it along with both stored locations so the next bind starts
 * fresh.
 */
package com.example.agthamays.speedmeter;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.f;
import com.google.android.gms.location.h;

import java.text.DecimalFormat;

public class LocationService extends Service implements c.b,c.c_2,f {

    double speed;
    LocationRequest locationRequest;
    Location lastLocation;
    Location previousLocation;
    Location currentLocation;

    private final IBinder binder = new LocalBinder();

    c googleApiClient;
    /**
     * Kilometres covered on the current trip. It is static, so it is shared by every instance and
     * must be reset explicitly, which onUnbind and stopLocationUpdates both do.
     */
    static double totalDistance = 0.0;

    @Override
    public IBinder onBind(Intent intent) {

        createLocationRequest();

        googleApiClient = new c.a(this)
                .a(h.a).a((c.b) this).a((c.c_2) this)
                .b();

        googleApiClient.b();

        return binder;
    }

    private void createLocationRequest() {

        locationRequest = new LocationRequest();
        locationRequest.a(2000L);
        locationRequest.b(1000L);
        locationRequest.a(100);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public  class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void a(Location location) {
        lastLocation = location;

        // The first fix only seeds both locations. Distance needs a previous fix, so nothing is
        // displayed until the second fix arrives.
        if(previousLocation == null){
            previousLocation = lastLocation;
            currentLocation = lastLocation;
        }
        else {
            // Speed below is taken from the fix itself, not from the distance between fixes; for
            // example, 10 m/s gives 10 * 18 / 5 = 36 km/h.
            currentLocation = lastLocation;
            // m/s to km/h
            speed = ((location.getSpeed()*18)/5);
            updateSpeedDisplay();
        }
    }

    private void updateSpeedDisplay() {
        // Reveals the trip views and the pause and stop buttons on every fix, even while paused,
        // replacing the progress view shown at start.
        MainActivity.dataLayout.setVisibility(View.VISIBLE);
        MainActivity.progressView.setVisibility(View.GONE);
        MainActivity.pauseButton.setVisibility(View.VISIBLE);
        MainActivity.stopButton.setVisibility(View.VISIBLE);
        // nothing is accumulated while the trip is paused
        if (MainActivity.state == 0) {
            // distanceTo returns metres, so a 1500 m step adds 1.5 km.
            totalDistance += previousLocation.distanceTo(currentLocation) / 1000.0;
            if (speed > 0.0) {
                // #.## keeps at most two decimals, so 36.456 shows as 36.46.
                MainActivity.speedText.setText(new DecimalFormat("#.##").format(speed) + " Km/h");
            } else {
                MainActivity.speedText.setText("0.00 Km/h");
            }
            MainActivity.addEntry((float) speed);
            MainActivity.distanceText.setText(new DecimalFormat("#.###").format(totalDistance) + " Km's");
        }
        // Advanced even while paused, so the stretch covered during a pause is never added after
        // resuming.
        previousLocation = currentLocation;
    }

    @Override
    public void a(Bundle bundle) {

        try {

            h.b.a(googleApiClient,locationRequest,this);
        }
        catch(SecurityException e) {
            // no location permission: say so and end the trip as Stop does
            Toast.makeText(this, "Allow location access to use application", Toast.LENGTH_LONG).show();
            // Runs MainActivity's stop listener, which unbinds this service when serviceBound is
            // set, so onUnbind then clears the trip state.
            MainActivity.stopButton.callOnClick();
        }
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(ConnectionResult result) {

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()

        stopLocationUpdates();
        //disconnect google api
        if(googleApiClient.d()) {
            googleApiClient.c();
        }
        // Clearing previousLocation makes the next trip's first fix a seed again, rather than a
        // step from the old trip's last point.
        previousLocation = null;
        currentLocation = null;
        totalDistance = 0;
        return super.onUnbind(intent);
    }

    private void stopLocationUpdates(){

        h.b.a(googleApiClient, this);
        totalDistance = 0;
    }
}

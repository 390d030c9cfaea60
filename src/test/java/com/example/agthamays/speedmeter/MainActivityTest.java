/*
 * Drives MainActivity through whole trips under Robolectric. GPS and the fine-location permission
 * are switched through shadows, LocationService is bound by hand through a registered binder, and
 * fixes are fed into the platform LocationManager, where the fused location stub has registered
 * its listener. Each test then checks which views are shown, the speed and distance text, the
 * entries of the static chart, and the dialogs, toasts and service bindings. The static fields of
 * MainActivity and LocationService outlive one activity instance, so launch resets them, and
 * startTrip must run before any fix can reach the service.
 */
package com.example.agthamays.speedmeter;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.agt.agthamays.speedmeter.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ServiceController<LocationService> service;

    @Before
    public void launch() {
        // a fresh process
        MainActivity.serviceBound = false;
        // The pause test reads 1 here while paused and 0 once resumed.
        MainActivity.state = 0;
        LocationService.totalDistance = 0;
        // Every test starts with GPS on and the permission granted; single tests switch them off
        // to reach the refusals.
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // setup runs the activity through create, start and resume, so its views are laid out as
        // on launch.
        controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        activity = controller.get();
    }

    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private void assertShown(int id, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Start, with Android's part of binding: it creates the service, hands its binder on and calls onBind. */
    private void startTrip() {
        // Only create is run: the instance must exist so its binder can be registered before the
        // click makes the activity bind.
        service = Robolectric.buildService(LocationService.class).create();
        Intent bind = new Intent(app, LocationService.class);
        // Robolectric hands this binder to the activity's connection when it binds an intent equal
        // to bind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                service.get().new LocalBinder());
        click(R.id.start);
        service.get().onBind(bind);
    }

    private void fix(double latitude, float metresPerSecond) {
        // Advances the clock two seconds, the requested interval, so each fix is timed after the
        // one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only latitude varies and longitude stays 0, so a 0.01 degree step is about 1105.7 m,
        // shown as 1.106 km.
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setSpeed(metresPerSecond);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int chartPoints() {
        // The stub's l sums the entries of every data set of the chart.
        return MainActivity.chart.getData().l();
    }

    @Test
    public void launchShowsTheStartView() {
        assertEquals(MainActivity.class.getName(), launcherIntent().getComponent().getClassName());
        assertNotNull(activity.getSupportActionBar());
        assertShown(R.id.startView, true);
        assertShown(R.id.start, true);
        assertShown(R.id.progressView, false);
        assertShown(R.id.dataLayout, false);
        assertShown(R.id.pause, false);
        assertShown(R.id.stop, false);
        // a(0) gives null while the chart has no data set at all.
        assertNull(MainActivity.chart.getData().a(0));
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals("Exit", menu.findItem(R.id.action_exit).getTitle().toString());
    }

    @Test
    public void startWithGpsOffAsksToEnableIt() {
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false);
        click(R.id.start);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable GPS to use application", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must open the system location settings; the negative one below must
        // leave nothing bound.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        click(R.id.start);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertShown(R.id.startView, true);
        assertShown(R.id.progressView, false);
    }

    @Test
    public void startBindsTheServiceWhichAsksForGpsFixes() {
        startTrip();
        assertSame(service.get(), activity.locationService);
        assertShown(R.id.startView, false);
        assertShown(R.id.start, false);
        assertShown(R.id.progressView, true);
        // The fused location stub copies interval, fastest interval and priority onto this
        // platform request, so these check the values the service asked for.
        LocationRequest request = shadowOf(locationManager).getLocationRequests(GPS_PROVIDER).get(0);
        assertEquals(2000, request.getIntervalMillis());
        assertEquals(1000, request.getMinUpdateIntervalMillis());
        assertEquals(LocationRequest.QUALITY_HIGH_ACCURACY, request.getQuality());
        click(R.id.stop);

        // Without the permission the fused location stub throws SecurityException when updates are
        // requested; the activity must then show a toast and stay unbound.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        startTrip();
        assertEquals("Allow location access to use application", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertShown(R.id.startView, true);
        assertShown(R.id.start, true);
        assertShown(R.id.progressView, false);
    }

    @Test
    public void eachFixAfterTheFirstShowsSpeedDistanceAndAChartPoint() {
        startTrip();
        fix(0, 5);
        assertShown(R.id.progressView, true);
        // The first fix of a trip only sets a starting point: no chart entry, and the progress
        // view stays.
        assertEquals(0, chartPoints());
        fix(0.01, 10);
        assertShown(R.id.progressView, false);
        assertShown(R.id.dataLayout, true);
        assertShown(R.id.pause, true);
        assertShown(R.id.stop, true);
        // 10 m/s times 3.6 is 36 km/h, and the distance is one 0.01 degree step.
        assertEquals("36 Km/h", text(R.id.speed));
        assertEquals("1.106 Km's", text(R.id.distancetext));
        fix(0.02, 0);
        // A speed of 0 is shown with two decimals, unlike 36 above, so the speed text has two
        // formats.
        assertEquals("0.00 Km/h", text(R.id.speed));
        assertEquals("2.211 Km's", text(R.id.distancetext));
        assertEquals(2, MainActivity.chart.getData().a(0).o());
    }

    @Test
    public void pausedFixesAddNothingAndResumeNeedsGps() {
        startTrip();
        fix(0, 0);
        fix(0.01, 10);
        click(R.id.pause);
        assertEquals("Resume", text(R.id.pause));
        // A fix while paused changes neither the texts nor the chart.
        fix(0.02, 20);
        assertEquals("36 Km/h", text(R.id.speed));
        assertEquals("1.106 Km's", text(R.id.distancetext));
        assertEquals(1, chartPoints());

        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false);
        click(R.id.pause);
        // Resuming with GPS off shows the GPS dialog and leaves the trip paused.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, MainActivity.state);
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        click(R.id.pause);
        assertEquals("Pause", text(R.id.pause));
        assertEquals(0, MainActivity.state);
        fix(0.03, 10);
        // The step after resuming is measured from the fix at 0.02 received while paused; measured
        // from 0.01, the total would be about 3.317 km.
        assertEquals("2.211 Km's", text(R.id.distancetext));
        assertEquals(2, chartPoints());
    }

    @Test
    public void stopEndsTheTripAndTheNextStartsAfresh() {
        startTrip();
        fix(0, 0);
        fix(0.01, 10);
        click(R.id.pause);
        click(R.id.stop);
        // Stop releases the activity's connection; service.unbind then runs the service's side,
        // after which no GPS request and no connected client remain.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        service.unbind();
        assertTrue(shadowOf(locationManager).getLocationRequests(GPS_PROVIDER).isEmpty());
        assertFalse(service.get().googleApiClient.d());
        // Distance and chart are reset, every trip control is hidden, and the pause button reads
        // Pause again.
        assertEquals(0, LocationService.totalDistance, 0);
        assertNull(MainActivity.chart.getData().a(0));
        assertShown(R.id.startView, true);
        assertShown(R.id.start, true);
        assertShown(R.id.pause, false);
        assertShown(R.id.stop, false);
        assertShown(R.id.dataLayout, false);
        assertEquals("Pause", text(R.id.pause));
        assertEquals(0, MainActivity.state);

        startTrip();
        fix(0.5, 0);
        // 1.106 km, not tens of kilometres, shows that the first fix of the new trip is a new
        // starting point and not a step from the last trip's fix at 0.01.
        fix(0.51, 10);
        assertEquals("1.106 Km's", text(R.id.distancetext));
        // One entry in data set 0: the old set was cleared, and the first fix again adds no point.
        assertEquals(1, MainActivity.chart.getData().a(0).o());
    }

    @Test
    public void backKeepsATripGoingAndDestroyUnbinds() {
        startTrip();
        // Back during a trip moves the task behind others instead of finishing, and fixes still
        // update the views.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        fix(0, 0);
        fix(0.01, 10);
        assertEquals("36 Km/h", text(R.id.speed));
        // Destroying the activity releases its binding and clears the static flag.
        controller.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertFalse(MainActivity.serviceBound);

        activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        // With no trip running, back finishes the activity, and so does the Exit item below.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_exit));
        assertTrue(activity.isFinishing());
    }
}

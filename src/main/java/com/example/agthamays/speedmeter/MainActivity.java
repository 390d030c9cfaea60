/*
 * Drives the speedometer screen. Start checks that GPS is on and binds LocationService, Pause and
 * Resume flip the static state flag that the service reads before counting distance, and Stop
 * unbinds the service and restores the start view. The views, buttons, chart and state are static
 * fields because LocationService writes to them directly on each fix, and reaches the chart
 * through addEntry. serviceBound guards every bind and unbind so each happens once per trip, and
 * Back only leaves the activity when no trip is bound.
 */
package com.example.agthamays.speedmeter;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.agt.agthamays.speedmeter.R;
import com.github.mikephil.charting.c.c;
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.f.b.e;

public class MainActivity extends AppCompatActivity implements com.github.mikephil.charting.h.d {
    static TextView speedText;
    static TextView distanceText;
    static Button startButton;
    static Button pauseButton;
    static Button stopButton;
    /**
     * Set true as soon as bindService is called, before onServiceConnected runs. It is cleared on
     * Stop, on destroy, or when the connection drops.
     */
    static boolean serviceBound;
    public static LineChart chart;
    public static long startTime;
    /**
     * 0 means the trip is counting and 1 means paused; LocationService only adds distance and
     * chart points while it is 0.
     */
    public static int state = 0;
    static LinearLayout progressView;
    static LinearLayout dataLayout;
    static LinearLayout startView;

    LocationService locationService;

    LocationManager locationManager;
    private ServiceConnection serviceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            LocationService.LocalBinder localBinder = (LocationService.LocalBinder) service;
            locationService = localBinder.getService();
            serviceBound = true;


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        distanceText = ((TextView) findViewById(R.id.distancetext));
        speedText = ((TextView) findViewById(R.id.speed));
        startButton = ((Button)findViewById(R.id.start));
        pauseButton = ((Button)findViewById(R.id.pause));
        stopButton = ((Button)findViewById(R.id.stop));
        progressView = ((LinearLayout) findViewById(R.id.progressView));
        dataLayout = ((LinearLayout) findViewById(R.id.dataLayout));
        startView = ((LinearLayout) findViewById(R.id.startView));


        startView.setVisibility(View.VISIBLE);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the enable-GPS dialog. The check below decides whether the trip
                // actually starts, so with GPS off nothing else changes.
                checkGpsEnabled();
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                if (locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

                    // Guards against binding twice if Start is reached while a trip is still
                    // bound.
                    if (!serviceBound) {
                        bindLocationService();
                    }
                    dataLayout.setVisibility(View.GONE);
                    // The progress view stays until the service's first displayed fix, which swaps
                    // in the data layout and the pause and stop buttons.
                    progressView.setVisibility(View.VISIBLE);
                    startView.setVisibility(View.GONE);
                    startButton.setVisibility(View.GONE);
                }

            }
        });


        pauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button label holds the pause state: Pause pauses and relabels the button
                // Resume. Both comparisons ignore case.
                if(pauseButton.getText().toString().equalsIgnoreCase("pause")){

                    pauseButton.setText("Resume");
                    state = 1;
                }else if(pauseButton.getText().toString().equalsIgnoreCase("Resume")){
                    checkGpsEnabled();
                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    // Resuming needs GPS on. Otherwise the dialog appears, and the trip stays
                    // paused with its label unchanged.
                    if (locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        pauseButton.setText("Pause");
                        state = 0;
                    }
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding lets LocationService.onUnbind stop updates and reset distance. The
                // label and state are reset so the next trip starts unpaused.
                if (serviceBound) {
                    unbindLocationService();
                }
                startButton.setVisibility(View.VISIBLE);
                pauseButton.setText("Pause");
                pauseButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.GONE);
                state = 0;

                chart.s();
                dataLayout.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                startView.setVisibility(View.VISIBLE);

            }
        });

        //chart
        chart = (LineChart) findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(this);

        // no description text
        chart.setDescription("");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        chart.setDrawGridBackground(false);

        chart.setPinchZoom(true);

        // set an alternative background color
        chart.setBackgroundColor(Color.rgb(48, 63, 159));

        // add empty data
        h data = new h();
        data.b(Color.WHITE);
        chart.setData(data);

        // get the legend
        c l = chart.getLegend();

        // modify the legend ...
        l.a(c.b.CIRCLE);
        l.b(Color.WHITE);

        f xl = chart.getXAxis();
        xl.b(Color.WHITE);
        xl.a(false);
        xl.c(true);
        xl.b(true);
        xl.a(f.a.BOTTOM);

        g leftAxis = chart.getAxisLeft();
        leftAxis.b(Color.WHITE);
        leftAxis.a(false);

        g rightAxis = chart.getAxisRight();
        rightAxis.b(false);


    }

    /**
     * Called by LocationService for each fix counted while not paused. It changes nothing if the
     * chart holds no data.
     */
    public static void addEntry(float spd) {

        h data = chart.getData();

        if(data != null) {

            int setCount = 0;

            // retrieve the dataset we want to add an entry to.
            e set = data.a(setCount);

            // if the set doesn't already exist, create it
            if (set == null) {
                // Created once and added as set 0, so every later call appends to the same set.
                set = createDataSet();
                data.a(set);
            }

            // The entry's x comes from set.o() on the current set, and its y is the speed in km/h.
            Entry entry = new Entry(set.o(),spd);
            data.a(entry,setCount);

            data.c();
            chart.h();

            // Limits the visible x range to 10, so the view shows a window of recent points as
            // entries accumulate.
            chart.setVisibleXRangeMaximum(10);

            chart.a(data.l());

        }

    }

    private static i createDataSet() {

        // Starts with a null entry list; addEntry supplies the points.
        i set = new i(null, "Speed Km/h");
        set.a(g.a.LEFT);
        set.c(com.github.mikephil.charting.j.a.a());
        set.h(Color.WHITE);
        set.d(2f);
        set.c(4f);
        set.j(65);
        set.i(com.github.mikephil.charting.j.a.a());
        set.a(Color.rgb(244, 117, 117));
        set.d(Color.WHITE);
        set.a(9f);
        set.a(i.a.CUBIC_BEZIER);
        set.a(false);
        return set;
    }

    private void unbindLocationService() {
        // Clearing serviceBound right after unbindService prevents a second unbind, for example
        // from onDestroy after Stop.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;

        }
    }

    private void bindLocationService(){
        if(!serviceBound) {
            Intent i = new Intent(getApplicationContext(), LocationService.class);

            // BIND_AUTO_CREATE creates LocationService if it is not running, and its onBind then
            // starts the location work.
            bindService(i, serviceConnection, BIND_AUTO_CREATE);
            serviceBound = true;
            startTime = System.currentTimeMillis();
        }
    }

    private void checkGpsEnabled() {

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The dialog is only a prompt; callers re-check the provider themselves.
        if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            showGpsDisabledDialog();
        }

    }

    private void showGpsDisabledDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The dialog cannot be dismissed by Back or by touching outside it, so the user must pick
        // Enable GPS, which opens the system location settings, or Cancel.
        builder.setMessage("Enable GPS to use application")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                                startActivity(i);
                            }
                        }
                );

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the trip if the activity is destroyed while bound, for example after Exit from the
        // menu.
        if(serviceBound) {
            unbindLocationService();
        }
    }

    @Override
    public void onBackPressed() {

        // While a trip is bound, Back sends the task to the background instead of finishing. The
        // activity is not destroyed, so the service keeps reporting.
        if(!serviceBound) {
            super.onBackPressed();
        }
        else {
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_exit) {
            // finish() leads to onDestroy, which unbinds any running trip.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void a(Entry entry, com.github.mikephil.charting.e.c highlight) {

    }

    @Override
    public void j() {

    }
}

/*
 * Grants the scan permissions and starts the dishwasher screen's scan with its Next button. A
 * simulated logger then broadcasts one packet of 20 readings, and the test checks that the chart
 * shows all of them in reverse order.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;

import com.beltetec.ioliving.instant.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.LoggerBroadcaster;

/** The dishwasher screen collects a logger's packets and charts its readings, oldest first. */
@RunWith(RobolectricTestRunner.class)
public class DishwasherActivityTest {

    @Test
    public void chartsTheBroadcastTemperatures() {
        // Location is granted alongside the Bluetooth permissions before the screen opens, so the
        // request made on Next comes back granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsLeExtendedAdvertisingSupported(true);
        DishwasherActivity activity = Robolectric.buildActivity(DishwasherActivity.class).setup().get();
        activity.findViewById(R.id.buttonDishwasherNext).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the granted permissions come back and the scan starts

        double[] newestFirst = new double[20];
        for (int i = 0; i < newestFirst.length; i++) {
            newestFirst[i] = 85 - 5 * (i % 10); // a wash cycle: 85 down to 40, twice
        }
        new LoggerBroadcaster("F0:0D:12:34:56:78", "SD-5678", 60, 30, 200, newestFirst).broadcast(-50);
        // Three seconds of looper time let the screen collect the packet and draw the chart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        LineChart chart = activity.findViewById(R.id.chartDishwasher);
        assertEquals(View.VISIBLE, chart.getVisibility());
        List<Entry> entries = chart.getData().getDataSets().get(0).getValues();
        assertEquals(newestFirst.length, entries.size());
        // The packet lists the newest reading first and the chart lists the oldest first. Entry 0
        // is newestFirst[19] = 85 - 5 * 9 = 40 and entry 19 is newestFirst[0] = 85, compared with
        // zero tolerance.
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(newestFirst[newestFirst.length - 1 - i], entries.get(i).getY(), 0);
        }
    }
}

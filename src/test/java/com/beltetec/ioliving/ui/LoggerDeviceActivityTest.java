package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.ioliving.data.LocalUserRepository;
import com.beltetec.ioliving.instant.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.LoggerBroadcaster;
import stubs.server.BackendServer;

/**
 * The older logger list: a logger found nearby is listed, opens its chart, and the chart's item comes back to its row;
 * a card keeps nothing of the device it showed before, and a reading kept for a logger is sent once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerDeviceActivityTest {

    @Test
    public void listsTheFoundLoggerOpensItsChartAndTakesBackTheItem() throws Exception {
        BackendServer server = BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        LoggerDeviceActivity activity = Robolectric.buildActivity(LoggerDeviceActivity.class).setup().get();
        activity.findViewById(R.id.buttonDeliveryNext).performClick();

        // The van's logger: check_device_type.php says it is no dishwasher, so this list shows it.
        new LoggerBroadcaster("F0:A1:B2:00:00:04", "TL-0004", 60, 30, 200, 5, 6, 7).broadcast(-50);
        RecyclerView list = activity.findViewById(R.id.loggerItemsRecyclerView);
        for (long end = System.currentTimeMillis() + 20_000; list.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View row = list.getChildAt(0);
        assertEquals("0004", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals("5.0°C", ((TextView) row.findViewById(R.id.textViewTemperature)).getText().toString());

        row.findViewById(R.id.buttonGraph).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemperatureChartActivity.class.getName(), chart.getComponent().getClassName());
        LoggerItem item = chart.getParcelableExtra("EXTRA_LOGGER_ITEM");
        assertEquals(3, item.getTemperatureMeasurements().get(0).getTemperatureBytes().length);

        // The chart hands back the item it accepted; the row shows the acceptance.
        item.setAccepted(true);
        shadowOf(activity).receiveResult(chart, Activity.RESULT_OK, new Intent().putExtra("RESULT_LOGGER_ITEM", item));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.buttonAccepted).getVisibility());

        // One card shows the accepted logger, then a sensor of the other kind, then the logger again.
        LoggerItemAdapter adapter = new LoggerItemAdapter(activity, new ArrayList<>(List.of(item, new LoggerItem())));
        LoggerItemAdapter.ViewHolder card = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1);
        assertEquals(View.GONE, card.getButtonAccepted().getVisibility());
        adapter.bindViewHolder(card, 0);
        card.getCardView().performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A reading kept for the logger is sent once, however often its card is bound meanwhile.
        new LocalUserRepository(activity).saveTemperatureInfo(item.getAddress(), "AAEC", System.currentTimeMillis() / 1000 - 60, -50);
        int sent = server.received("sync_v2.php").size();
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 0);
        for (long end = System.currentTimeMillis() + 20_000; server.received("sync_v2.php").size() == sent && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent + 1, server.received("sync_v2.php").size());
    }
}

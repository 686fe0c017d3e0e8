/*
 * Drives the UART service against a stub device, as the cleanliness screen does. A local broadcast
 * receiver records each service broadcast's short action name and any data extra, so the tests can
 * check which events arrived, in what order and with what bytes. The phone's Bluetooth is switched
 * on, and initialize2 must succeed before any connect.
 */
package com.beltetec.ioliving.catcherComms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.EtiProbe;
import stubs.devices.Lumitester;

/** The Nordic UART service as the cleanliness screen drives it, against a Lumitester. */
@RunWith(RobolectricTestRunner.class)
public class UartServiceTest {
    private static final String ADDRESS = "C4:64:E3:10:20:30";

    private final List<String> actions = new ArrayList<>();
    private final List<byte[]> data = new ArrayList<>();
    private Lumitester lumitester;
    private UartService service;

    @Before
    public void serviceAndLumitester() {
        Context context = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(context);
        lumitester = new Lumitester(ADDRESS, "Lumitester Smart");
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"ACTION_GATT_CONNECTED", "ACTION_GATT_DISCONNECTED",
                "ACTION_GATT_SERVICES_DISCOVERED", "ACTION_DATA_AVAILABLE", "ACTION_STALE_BOND_REMOVED",
                "DEVICE_DOES_NOT_SUPPORT_UART"}) {
            filter.addAction("com.nordicsemi.nrfUART." + action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Stripping the shared prefix lets the assertions compare bare action names.
                actions.add(intent.getAction().substring("com.nordicsemi.nrfUART.".length()));
                if (intent.hasExtra("com.nordicsemi.nrfUART.EXTRA_DATA")) {
                    data.add(intent.getByteArrayExtra("com.nordicsemi.nrfUART.EXTRA_DATA"));
                }
            }
        }, filter);
        service = Robolectric.buildService(UartService.class).create().get();
        assertTrue(service.initialize2());
    }

    @Test
    public void measurementFramesArriveOnceNotificationsAreOnAndEachIsAcknowledged() {
        assertTrue(service.connect(lumitester.device, false));
        // Two seconds of looper time are enough for the service to connect and discover services,
        // with no data yet.
        idle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("ACTION_GATT_CONNECTED", "ACTION_GATT_SERVICES_DISCOVERED"), actions);

        // Notifications are switched on before the measurement, since frames reach the app through
        // them.
        service.enableTxNotification();
        lumitester.measure(1234);
        idle(Duration.ofMillis(100));
        assertEquals(1, data.size());
        // Only one frame arrives before the acknowledgement, and it carries 0x01 at offset 4.
        assertEquals(0x01, data.get(0)[4]);

        // An acknowledgement is a frame of type 0x0000 with an empty payload. The device records
        // what it receives, and only after the acknowledgement does the 48-byte measurement
        // arrive.
        byte[] ack = Lumitester.frame(0x0000, new byte[0]);
        service.writeRxCharacteristic(ack);
        idle(Duration.ofMillis(100));
        assertArrayEquals(ack, lumitester.received.get(0));
        assertEquals(2, data.size());
        byte[] measurement = data.get(1);
        assertEquals(48, measurement.length);
        // The reading is big-endian at offsets 7 and 8: 1234 arrives as 0x04 and 0xD2, and (4 <<
        // 8) | 210 gives 1234 again.
        assertEquals(1234, (measurement[7] & 0xFF) << 8 | (measurement[8] & 0xFF));

        service.disconnect();
        idle(Duration.ofMillis(100));
        assertEquals("ACTION_GATT_DISCONNECTED", actions.get(actions.size() - 1));
    }

    @Test
    public void aBondedDeviceThatKeepsFailingWith133HasItsStaleBondRemovedAfterThreeRetries() {
        // A bonded device whose connections all fail with GATT status 133 is the case that calls
        // for removing the bond.
        shadowOf(lumitester.device).setBondState(BluetoothDevice.BOND_BONDED);
        lumitester.failConnections(133);

        service.connect(lumitester.device, false);
        idle(Duration.ofSeconds(5));

        assertEquals(Arrays.asList("ACTION_STALE_BOND_REMOVED"), actions);
        // Four GATT objects mean the first attempt plus three retries, after which only the
        // stale-bond broadcast is sent and no connect event.
        assertEquals(4, shadowOf(lumitester.device).getBluetoothGatts().size());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

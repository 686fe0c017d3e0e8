/*
 * Drives ThermaLib against a simulated Bluetooth probe under Robolectric. The callbacks that
 * Events overrides record what the library reports, and the tests read those values back. Setup
 * turns the phone's Bluetooth on, creates the probe, limits the library to transport 1 and
 * registers the recorder. connectProbe then runs a scan, checks the single find and requests a
 * connection. Work the library posts runs only when idle() or idleFor drains the main looper, so
 * each probe change must be followed by one of them before its effect can be asserted.
 */
package uk.co.galnorio.thermalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.EtiProbe;

/** ETI probes through ThermaLib as the temperature screens use it: scan, connect, readings, drops. */
@RunWith(RobolectricTestRunner.class)
public class ThermaLibTest {
    /**
     * The probe advertises under this identifier, and connectProbe looks the device up by the same
     * value with transport 1, so the two must match.
     */
    private static final String ADDRESS = "00:0B:57:12:34:56";

    private Context context;
    private EtiProbe probe;
    private ThermaLib thermaLib;
    private final Events events = new Events();

    /**
     * Runs before each test and registers the recorder under this class's name, so later callbacks
     * reach events; transport 1 is the only transport that any scan or lookup here uses.
     */
    @Before
    public void phoneWithProbeInRange() {
        context = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(context);
        probe = new EtiProbe(ADDRESS, "ThermaQ Blue");
        thermaLib = ThermaLib.instance(context);
        thermaLib.setSupportedTransports(Collections.singletonList(1));
        thermaLib.registerCallbacks(events, "ThermaLibTest");
    }

    @Test
    public void scanFindsTheProbeAndItsReadingArrivesOnceConnected() {
        // Reading and battery are set before connecting, so the first update after connection
        // already carries 21.5 and 64.
        probe.setReading(0, 21.5f);
        probe.setBatteryLevel(64);
        Device device = connectProbe();

        assertEquals(Device.ConnectionState.CONNECTED, device.getConnectionState());
        assertTrue(device.isConnected());
        assertEquals(21.5f, events.reading, 0f);
        assertEquals(64, events.battery);

        // A new value on a connected probe reaches events only after the looper runs the posted
        // update.
        probe.setReading(0, 22.25f);
        idle();
        assertEquals(22.25f, events.reading, 0f);

        // Disconnection is only requested here: isConnected turns false and the DISCONNECTED
        // change is recorded once idle() has run.
        device.requestDisconnection();
        idle();
        assertFalse(device.isConnected());
        assertEquals(Device.ConnectionState.DISCONNECTED, events.state);
    }

    @Test
    public void readingsWithoutDataOrOutsideTheInputTypeRangeReadAsMissing() {
        Device device = connectProbe();

        // These raw bytes carry no temperature and must come back as -9999, the missing-reading
        // value this test checks for.
        probe.setRawReading(0, new byte[] {-1, -1, -1, -1});
        idle();
        assertEquals(-9999f, events.reading, 0f);

        // A fixed type-K thermocouple reads -50 to 300 °C; a detachable one reads up to 1372 °C.
        probe.setInputTypes(EtiProbe.K_THERMOCOUPLE_FIXED, 0, false);
        probe.setReading(0, 300f);
        idle();
        assertEquals(300f, events.reading, 0f);
        // Half a degree above the fixed probe's 300 °C top reads as missing, while 300 itself
        // still counts.
        probe.setReading(0, 300.5f);
        idle();
        assertEquals(-9999f, events.reading, 0f);
        // Switching to the detachable type makes the same 300.5 valid, so the allowed range
        // follows the input type and not the value.
        probe.setInputTypes(EtiProbe.K_THERMOCOUPLE, 0, false);
        probe.setReading(0, 300.5f);
        idle();
        assertEquals(300.5f, events.reading, 0f);

        // Sensor 2 counts only while it is plugged in.
        assertEquals(1, device.getSensors().size());
        // With the third argument true the sensor count becomes 2, and from then on
        // onDeviceUpdated no longer copies readings.
        probe.setInputTypes(EtiProbe.K_THERMOCOUPLE, EtiProbe.K_THERMOCOUPLE, true);
        assertEquals(2, device.getSensors().size());
    }

    @Test
    public void probeLeavingRangeIsReportedAsAnUnexpectedDisconnection() {
        Device device = connectProbe();

        // Going out of range is not a requested disconnection, so it must arrive through
        // onUnexpectedDeviceDisconnection with reason UNKNOWN and the same Device object.
        probe.goOutOfRange();
        idle();

        assertEquals(Device.ConnectionState.DISCONNECTED, device.getConnectionState());
        assertFalse(device.isConnected());
        assertSame(device, events.lost);
        assertEquals(ThermaLib.ClientCallbacks.DeviceDisconnectionReason.UNKNOWN, events.lostReason);
    }

    @Test
    public void scanWithBluetoothOffFailsAsServiceNotConnected() {
        // With the shadow adapter off, startScanForDevices returns false but still reports through
        // onScanComplete: error code -1 in the two-argument overload, and no devices listed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        assertFalse(thermaLib.startScanForDevices(1, 5));
        idle();

        assertEquals(ThermaLib.ScanResult.FAILURE_SERVICE_NOT_CONNECTED, events.scanResult);
        assertEquals(-1, events.scanErrorCode);
        assertTrue(thermaLib.getDeviceList().isEmpty());
    }

    /** A 5 s scan as the temperature screen runs it, then a connection to the probe it found. */
    private Device connectProbe() {
        // Scans transport 1 for 5 s while the probe advertises at -60; idle() delivers
        // onNewDevice, and idleFor moves the clock past the scan length so both onScanComplete
        // overloads fire.
        assertTrue(thermaLib.startScanForDevices(1, 5));
        probe.advertise(-60);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(ThermaLib.ScanResult.SUCCESS, events.scanResult);
        assertEquals(0, events.scanErrorCode);
        // Exactly one device is found, and it is the same object that getDeviceList and
        // onNewDevice return, so tests can compare it by identity.
        assertEquals(1, events.found);
        Device device = thermaLib.getDeviceWithIdentifierAndTransport(ADDRESS, 1);
        assertEquals(Collections.singletonList(device), thermaLib.getDeviceList());
        assertSame(device, events.newDevices.get(0));
        assertEquals("ThermaQ Blue", device.getDeviceName());

        // The connection runs on the looper, so the first reading and battery level are recorded
        // by the time this returns.
        device.requestConnection(5);
        idle();
        return device;
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock; timed work such as
     * the end of a scan needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app's callbacks were told, as TemperatureActivity reads it. */
    private static final class Events extends ThermaLib.ClientCallbacksBase {
        final List<Device> newDevices = new ArrayList<>();
        ThermaLib.ScanResult scanResult;
        /**
         * The start values NaN, -1 and Integer.MIN_VALUE mark a callback that never fired, since
         * none of them is a value the tests expect.
         */
        int scanErrorCode = Integer.MIN_VALUE;
        int found;
        float reading = Float.NaN;
        int battery = -1;
        Device.ConnectionState state;
        Device lost;
        ThermaLib.ClientCallbacks.DeviceDisconnectionReason lostReason;

        @Override
        public void onNewDevice(Device device, long timestampMs) {
            newDevices.add(device);
        }

        @Override
        public void onScanComplete(int transportType, ThermaLib.ScanResult result, int nf, String errorString) {
            scanResult = result;
            found = nf;
        }

        @Override
        public void onScanComplete(int errorCode, int numFound) {
            scanErrorCode = errorCode;
        }

        @Override
        public void onDeviceUpdated(Device device, long timestampMs) {
            List<Sensor> sensors = device.getSensors();
            // Only a single-sensor device updates reading; with two sensors the last single-sensor
            // value stays in place.
            if (sensors.size() == 1) {
                reading = device.getSensor(0).getReading();
            }
        }

        @Override
        public void onDeviceConnectionStateChanged(Device device, Device.ConnectionState newConnectionState, long timestampMs) {
            state = newConnectionState;
        }

        @Override
        public void onBatteryLevelReceived(Device device, int batteryLevel, long timestampMs) {
            battery = batteryLevel;
        }

        @Override
        public void onUnexpectedDeviceDisconnection(Device device, String disconnectionReason,
                DeviceDisconnectionReason reason, long timestampMs) {
            lost = device;
            lostReason = reason;
        }
    }
}

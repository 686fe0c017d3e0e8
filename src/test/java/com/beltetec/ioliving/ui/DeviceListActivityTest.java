/*
 * Checks the Bluetooth picker with simulated advertisers. Scan results reach the list only after
 * the main looper idles. Bonding is driven by setting the shadow device's bond state and
 * broadcasting ACTION_BOND_STATE_CHANGED, and the test then observes whether the picker finishes.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.EtiProbe;
import stubs.devices.LumitesterAdvertiser;

/** The Lumitester picker lists each nearby Lumitester once and nothing else, and bonds the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @Test
    public void findsTheLumitester() {
        Application app = RuntimeEnvironment.getApplication();
        // Both runtime Bluetooth permissions and the LE feature are granted so the picker can
        // start its scan during setup.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();

        LumitesterAdvertiser lumitester = new LumitesterAdvertiser("D4:36:39:11:22:33", "Lumitester PD-30");
        // Two adverts from one address at different strengths must still give a single row.
        lumitester.advertise(-60);
        lumitester.advertise(-58);
        // This device has the strongest signal but is not named as a Lumitester, so it must not be
        // listed.
        new LumitesterAdvertiser("D4:36:39:44:55:66", "FOM330").advertise(-50);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.new_devices);
        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        assertEquals("Lumitester PD-30", row.getText().toString());
    }

    @Test
    public void aTappedLumitesterIsBondedAndThePickerClosesOnceTheBondIsMade() {
        Application app = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(app);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        BluetoothDevice lumitester = new LumitesterAdvertiser("D4:36:39:11:22:34", "Lumitester PD-30").advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        // Lets the shadow's createBond succeed, so the tap moves the device straight to
        // BOND_BONDED.
        shadowOf(lumitester).setCreatedBond(true);

        shadowOf((ListView) activity.findViewById(R.id.new_devices)).performItemClick(0);
        assertEquals(BluetoothDevice.BOND_BONDED, lumitester.getBondState());
        // BONDING alone must leave the picker open. Only the BONDED announcement closes it, with
        // RESULT_OK.
        bondState(app, lumitester, BluetoothDevice.BOND_BONDING);
        assertFalse(activity.isFinishing());
        bondState(app, lumitester, BluetoothDevice.BOND_BONDED);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The phone's Bluetooth announces the bond's state. */
    private static void bondState(Application app, BluetoothDevice device, int state) {
        // The state is set on the device before the broadcast, which carries only the device.
        // Idling then delivers the broadcast to the picker's receiver.
        shadowOf(device).setBondState(state);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

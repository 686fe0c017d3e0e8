package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.LumitesterAdvertiser;

/** The Lumitester picker lists each nearby Lumitester once and nothing else. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @Test
    public void findsTheLumitester() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();

        LumitesterAdvertiser lumitester = new LumitesterAdvertiser("D4:36:39:11:22:33", "Lumitester PD-30");
        lumitester.advertise(-60);
        lumitester.advertise(-58);
        new LumitesterAdvertiser("D4:36:39:44:55:66", "FOM330").advertise(-50);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.new_devices);
        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        assertEquals("Lumitester PD-30", row.getText().toString());
    }
}

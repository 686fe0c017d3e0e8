/*
 * Reads an oil temperature end to end. Bluetooth is turned on and the app's UartService is bound,
 * then a Fom330 advertises and later sends a measurement, and the activity's temperature field is
 * checked. The order matters: the service binding is registered before the activity is set up, and
 * the looper is idled past the advertisement before measure is called.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.beltetec.ioliving.catcherComms.UartService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.EtiProbe;
import stubs.devices.Fom330;

/** The oil screen finds the FOM330, reads it through UartService and shows the oil temperature. */
@RunWith(RobolectricTestRunner.class)
public class OilQualityActivityTest {

    @Test
    public void readsTheFom330ThroughUartService() {
        Application app = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(app);
        // Binding reaches the app's own UartService, as on a phone.
        UartService service = Robolectric.buildService(UartService.class).create().get();
        // Without this registration, Robolectric's bindService would not give the activity this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), service.onBind(null));
        Fom330 fom330 = new Fom330("E8:9F:6D:40:50:60");
        OilQualityActivity activity = Robolectric.buildActivity(OilQualityActivity.class,
                new Intent(app, OilQualityActivity.class)).setup().get();

        fom330.advertise(-55);
        // Two seconds of looper time let the scan find the advertisement before any measurement is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fom330.measure(178, 140);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Only the first measure argument, 178, is expected in the temperature field.
        assertEquals("178", activity.valueTemp.getText().toString());
    }
}

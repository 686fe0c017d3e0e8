package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.instant.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.BackendServer;

/** The older launcher: its permission and network checks, then the QR screen, and once registered the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @After
    public void forgetData() {
        DataHandler.mInstance = null;
    }

    @Test
    public void scansTheRegistrationCodeThenOpensTheHomeScreenOnceRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // Every permission was there: the version shows, and with the network the buttons do.
        assertEquals("v1.16.7", ((TextView) splash.findViewById(R.id.versionTextView)).getText().toString());
        assertEquals(View.VISIBLE, splash.nextButton.getVisibility());
        splash.nextButton.performClick();
        Intent scan = shadowOf(splash).getNextStartedActivity();
        assertEquals(QrActivityCompose.class.getName(), scan.getComponent().getClassName());
        // Backed out of the QR screen, the user can open it again.
        shadowOf(splash).receiveResult(scan, Activity.RESULT_CANCELED, null);
        splash.nextButton.performClick();
        assertEquals(QrActivityCompose.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The QR screen registered the phone; back on the launcher, it goes on to the home screen.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", BackendServer.start().register(482913)).commit();
        controller.pause().resume();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectionActivityCompose.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}

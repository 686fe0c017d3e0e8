package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.PhoneCamera;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.CameraBindingTaskTest;

/** The launcher: a phone registers by the QR code in front of its camera and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityComposeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void cameraOff() throws Exception {
        PhoneCamera.show(null);
    }

    @Test
    public void registersByQrCodeThenOpensTheHomeScreen() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The user has let the app install its updates and use the camera and Bluetooth, which is on.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e41d07b86");
        PhoneCamera.show(CameraBindingTaskTest.qrImage(folder.getRoot(), "482913"));

        SplashScreenActivityCompose splash = Robolectric.buildActivity(SplashScreenActivityCompose.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.composition(splash).click("Scan");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        String token = app.getSharedPreferences("settings", 0).getString("authtoken", "");
        assertTrue(StartApp.screen(splash), server.isIssued(token));
        assertEquals(SelectionActivityCompose.class.getName(), next.getComponent().getClassName());
    }
}

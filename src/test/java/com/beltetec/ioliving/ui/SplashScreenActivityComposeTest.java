/*
 * Robolectric tests of the Compose launcher. The two registration tests start a stub backend and
 * call scan(), which shows a generated QR image to the stub camera, builds the launcher and
 * presses Scan. They then step the main looper with idle() until another activity starts or a
 * Retry node appears. The stored-token and no-network tests build the launcher directly and never
 * scan. cameraOff runs after every test; it clears the camera image and, when the shared scanning
 * field is set, the camera provider's registry.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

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
import unnamed.BuilderCompat;
import unnamed.CameraBindingTaskTest;
import unnamed.CameraProviderHandle;

/** The launcher: a phone registers by the QR code in front of its camera and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityComposeTest {
    /**
     * Gives scan() its own directory for the generated QR image in each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only scan() sets this, so cameraOff clears the camera registry only after a test that bound
     * the camera.
     */
    private SplashScreenActivityCompose scanning;

    @After
    public void cameraOff() throws Exception {
        // Takes the QR image away from the stub camera before the next test runs.
        PhoneCamera.show(null);
        if (scanning != null) {
            // The camera provider is process-wide: the next test's camera binds anew.
            ((CameraProviderHandle) BuilderCompat.a(scanning).get()).registry.clearAll();
        }
    }

    @Test
    public void registersByQrCodeThenOpensTheHomeScreen() throws Exception {
        BackendServer server = BackendServer.start();
        SplashScreenActivityCompose splash = scan("482913");
        Intent next = null;
        // Up to 100 rounds of 100 ms looper time plus 20 ms real sleep, stopping as soon as the
        // launcher has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // An empty default stands for "no token stored".
        String token = splash.getSharedPreferences("settings", 0).getString("authtoken", "");
        // The screen dump is the failure message, so a failed registration reports what the
        // launcher was showing.
        assertTrue(StartApp.screen(splash), server.isIssued(token));
        assertEquals(SelectionActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownCodeIsRefusedWithARetry() throws Exception {
        BackendServer.start();
        SplashScreenActivityCompose splash = scan("123456");
        // Polls until the composition has a Retry node, for at most 100 rounds.
        for (int i = 0; i < 100 && StartApp.composition(splash).find("Retry") == null; i++) {
            idle();
        }
        assertTrue(StartApp.screen(splash), StartApp.screen(splash).contains("The code was not accepted (2)"));
        // A refused code must leave no token stored and start no activity.
        assertEquals("", splash.getSharedPreferences("settings", 0).getString("authtoken", ""));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aStoredTokenGoesStraightToTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token is committed before the activity is built, so the launcher finds it when it
        // starts.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", BackendServer.start().register(482913)).commit();
        SplashScreenActivityCompose splash = Robolectric.buildActivity(SplashScreenActivityCompose.class).setup().get();
        Intent next = null;
        // Half the rounds of the scan tests, because no camera capture or QR decoding comes first.
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(StartApp.screen(splash), SelectionActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutANetworkItSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With package installs allowed and no active network, the launcher is expected to show
        // its no-network error.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenActivityCompose splash = Robolectric.buildActivity(SplashScreenActivityCompose.class).setup().get();
        // Advances a full minute of looper time at once, so any delayed checks have run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(StartApp.screen(splash), StartApp.screen(splash).contains(app.getString(com.beltetec.ioliving.instant.R.string.error_no_network)));
    }

    /** The launcher on a phone whose user lets the app install its updates and use the camera and Bluetooth (on), with the code in front of the camera and Scan pressed. */
    private SplashScreenActivityCompose scan(String code) throws Exception {
        StartApp.allowedOnAFreshPhone();
        PhoneCamera.show(CameraBindingTaskTest.qrImage(folder.getRoot(), code));
        SplashScreenActivityCompose splash = Robolectric.buildActivity(SplashScreenActivityCompose.class).setup().get();
        // Runs the launcher's posted start-up work so that the Scan button exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.composition(splash).click("Scan");
        // Recorded only after the click, once the camera is in use, so that cameraOff clears the
        // camera registry.
        scanning = splash;
        return splash;
    }

    private static void idle() throws InterruptedException {
        // 100 ms of looper time, then 20 ms of wall time so that work on other threads can
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}

/*
 * Checks that the Compose QR screen finishes with RESULT_OK and "482913" in the "result" extra.
 * PhoneCamera is given an image encoding that text before the activity is created. The looper is
 * then advanced until the activity finishes. The camera image is cleared after each test.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import stubs.start.StartApp;
import unnamed.BuilderCompat;
import unnamed.CameraBindingTaskTest;
import unnamed.CameraProviderHandle;

/** The Compose QR screen: the code in front of the camera becomes its result. */
@RunWith(RobolectricTestRunner.class)
public class QrActivityComposeTest {
    /**
     * The QR image file goes into this folder, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void cameraOff() throws Exception {
        // Runs even when an assertion fails, so later tests never see this image.
        PhoneCamera.show(null);
    }

    @Test
    public void codeInFrontOfTheCameraIsTheResult() throws Exception {
        PhoneCamera.show(CameraBindingTaskTest.qrImage(folder.getRoot(), "482913"));
        QrActivityCompose qr = Robolectric.buildActivity(QrActivityCompose.class,
                new Intent(RuntimeEnvironment.getApplication(), QrActivityCompose.class)).setup().get();
        // At most 50 rounds, about 5 s of looper time, ending early once finish() has been called.
        for (int i = 0; i < 50 && !qr.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The screen dump is the failure message when the activity never finishes.
        assertTrue(StartApp.screen(qr), qr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        assertEquals("482913", shadowOf(qr).getResultIntent().getStringExtra("result"));
        ((CameraProviderHandle) BuilderCompat.a(qr).get()).registry.clearAll();
    }
}

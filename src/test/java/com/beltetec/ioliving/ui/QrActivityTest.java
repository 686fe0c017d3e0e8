/*
 * Runs the same QR scenario on the View-based screen. Here scanning begins only after the scan
 * button is clicked, and that click must make the camera preview visible. The looper is then
 * advanced until the activity finishes, and the result code and the "result" extra are checked.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.beltetec.ioliving.instant.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.devices.PhoneCamera;
import unnamed.BuilderCompat;
import unnamed.CameraBindingTaskTest;
import unnamed.CameraProviderHandle;

/** The old View QR screen: the code in front of the camera becomes its result. */
@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {
    /**
     * The encoded image is written here and removed by JUnit after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unbind() throws Exception {
        // Clearing the PhoneCamera image here, even after a failed assertion, keeps it out of
        // later tests.
        PhoneCamera.show(null);
    }

    @Test
    public void codeInFrontOfTheCameraIsTheResult() throws Exception {
        PhoneCamera.show(CameraBindingTaskTest.qrImage(folder.getRoot(), "482913"));
        QrActivity activity = Robolectric.buildActivity(QrActivity.class).setup().get();
        activity.findViewById(R.id.button_scan).performClick();
        // A visible preview shows that the click started the camera before any frame is read.
        assertEquals(View.VISIBLE, activity.previewView.getVisibility());
        // Frames are analyzed on a background executor; the code comes back on the main thread.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // This fails first if 50 rounds pass without a finish, before the result checks can run on
        // an unset result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("482913", shadowOf(activity).getResultIntent().getStringExtra("result"));
        ((CameraProviderHandle) BuilderCompat.a(activity).get()).registry.clearAll();
    }
}

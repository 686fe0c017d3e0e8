/*
 * Binds QrActivity's camera once the provider future holds a value, whatever kind holds.
 */
package C1;

import android.util.Log;

import com.beltetec.ioliving.ui.QrActivity;

import unnamed.CameraProviderHandle;

/** Runs when QrActivity's camera provider is ready (kind 0): the camera is bound. */
public final class I_2 implements Runnable {
    public final QrActivity activity;
    public final int kind;

    public I_2(QrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // get() blocks until the future completes; on failure bindCamera is not called and the
            // error is only logged.
            activity.bindCamera((CameraProviderHandle) activity.cameraProviderFuture.get());
        } catch (Exception e) {
            Log.e("QrActivity", "bindCamera error", e);
        }
    }
}

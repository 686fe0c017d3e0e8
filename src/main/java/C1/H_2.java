/*
 * One listener class serves three buttons, picking its action by kind; every branch reads and
 * writes the activity's public fields directly and then returns.
 */
package C1;

import android.util.Log;
import android.view.View;

import com.beltetec.ioliving.ui.QrActivity;

import unnamed.CameraProviderHandle;

/**
 * QrActivity's buttons: 0 turns the camera to the other lens, 1 closes the screen, 2 shows the
 * camera in place of the guide.
 */
public final class H_2 implements View.OnClickListener {
    public final QrActivity activity;
    public final int kind;

    public H_2(QrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QrActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Toggles the lens value: 1 becomes 0, and any other value, including one outside
                // 0 and 1, becomes 1.
                activity.lensFacing = activity.lensFacing == 1 ? 0 : 1;
                try {
                    // get() blocks until the provider future completes; if it fails, the catch
                    // only logs, and the lens value stays flipped.
                    CameraProviderHandle provider = (CameraProviderHandle) activity.cameraProviderFuture.get();
                    provider.registry.clearAll();
                    activity.bindCamera(provider);
                } catch (Exception e) {
                    Log.e("QrActivity", "bindCamera error", e);
                }
                return;
            case 1:
                activity.finish();
                return;
            // Every kind other than 0 and 1 takes this branch, not only 2.
            default:
                activity.firstContainer.setVisibility(View.GONE);
                activity.secondContainer.setVisibility(View.VISIBLE);
                activity.previewView.setVisibility(View.VISIBLE);
        }
    }
}

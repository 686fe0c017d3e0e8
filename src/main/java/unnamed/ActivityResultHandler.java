package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

/**
 * Activity results of the screens, by kind. Splash: 0 comes back from a settings screen, whose
 * result is not used (as the earlier splash screen did); 1 comes back from the enable-Bluetooth
 * request and resumes the pending registration, without the Bluetooth name when it stayed off.
 * Home: 21 comes back from the unknown-apps settings page.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    private final Object owner;
    private final byte kind;

    public ActivityResultHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                Log.v("SplashScreenActivityCompose", "settings result " + ((ActivityResult) result).getResultCode());
                break;
            case 1: {
                SplashScreenActivityCompose activity = (SplashScreenActivityCompose) owner;
                Integer code = activity.pendingStatusCode;
                activity.pendingStatusCode = null;
                if (code == null) {
                    break;
                }
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    activity.attemptLogin(code);
                } else {
                    Long deviceId = activity.getAndroidDeviceId();
                    if (deviceId != null) {
                        activity.loginTask.execute(code, deviceId, "", activity);
                    }
                }
                break;
            }
            case 21: {
                // Home screen, back from the page that allows installing unknown apps: with the
                // permission given the downloaded update is installed, without it the prompt stays.
                SelectionActivityCompose activity = (SelectionActivityCompose) owner;
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    activity.installDownloadedApk();
                } else {
                    activity.installPrompt.setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown result handler " + kind);
        }
    }
}

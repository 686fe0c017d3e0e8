package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import com.beltetec.ioliving.ui.TaskActivityCompose;

/** The tasks page's file results: kind 0 a chosen file (a Uri or null), 1 the camera's answer (taken or not). */
public final class ActivityResultListener implements ActivityResultCallback {
    public final TaskActivityCompose activity;
    public final byte kind;

    public ActivityResultListener(TaskActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri;
        if (kind == 0) {
            uri = (Uri) result;
        } else {
            uri = Boolean.TRUE.equals(result) ? activity.cameraPhotoUri : null;
        }
        // The page's chooser is answered once, with null when nothing was chosen or taken.
        ValueCallback callback = activity.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(uri != null ? new Uri[] {uri} : null);
        }
        activity.filePathCallback = null;
    }
}

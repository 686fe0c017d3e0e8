package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** The answer of a settings page the home screen opened (kind 24): nothing to do but note it. */
public final class UriLogger implements ActivityResultCallback {
    public final byte kind;

    public UriLogger(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Log.d("SelectionActivityCompose", "Settings closed: " + ((ActivityResult) result).getResultCode());
    }
}

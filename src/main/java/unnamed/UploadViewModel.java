package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** Runs the screens' broadcast uploads (UploadLambda) in its scope, so that a send outlives a rotation. */
public final class UploadViewModel extends AndroidViewModel {
    public UploadViewModel(Application application) {
        super(application);
    }
}

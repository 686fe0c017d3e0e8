package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while an activity works, or lets it sleep again. */
public final class ScreenAwake {
    private ScreenAwake() {
    }

    public static void set(Activity activity, boolean awake) {
        if (awake) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}

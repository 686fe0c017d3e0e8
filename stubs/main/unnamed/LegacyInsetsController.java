package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat implementation before API 30, as the
 * screens pick it by SDK (with InsetsControllerApi30 / InsetsControllerApi35); the served
 * WindowInsetsControllerCompat does the work for every SDK.
 */
public class LegacyInsetsController {
    private final WindowInsetsControllerCompat controller;

    public LegacyInsetsController(Window window, DecorViewWrapper view) {
        controller = new WindowInsetsControllerCompat(window, view.view);
    }

    public void setAppearanceLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }
}

package unnamed;

import android.view.Window;

/** Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 35 (renamed: Api35InsetsController, InsetsController35). */
public class InsetsControllerApi35 extends LegacyInsetsController {
    public InsetsControllerApi35(Window window, DecorViewWrapper view) {
        super(window, view);
    }
}

package unnamed;

import android.view.Window;

/** Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 30 (renamed: Api30InsetsController, InsetsController30). */
public class InsetsControllerApi30 extends LegacyInsetsController {
    public InsetsControllerApi30(Window window, DecorViewWrapper view) {
        super(window, view);
    }
}

package unnamed;

import android.view.View;

/** Stand-in for androidx.core's SoftwareKeyboardControllerCompat as the insets controllers take it: the window's view. */
public final class DecorViewWrapper {
    final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}

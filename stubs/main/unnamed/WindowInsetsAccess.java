package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Stand-in for Compose foundation's WindowInsetsHolder.current (renamed: ConfigProvider.c, InsetsLookup, InsetsAccess). */
public final class WindowInsetsAccess {
    private WindowInsetsAccess() {
    }

    public static WindowInsetsHolder current(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        synchronized (WindowInsetsHolder.viewMap) {
            // Unlike Compose, registers no inset listener, so insets never update.
            return WindowInsetsHolder.viewMap.computeIfAbsent(view, v -> new WindowInsetsHolder());
        }
    }
}

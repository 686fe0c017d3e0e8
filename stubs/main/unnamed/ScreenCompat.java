package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;

/**
 * Stand-in for androidx.activity's EdgeToEdge.enable (renamed: ScreenCompat.enable), which the
 * served activity 1.2.4 lacks: the content draws behind transparent system bars.
 */
public final class ScreenCompat {
    private ScreenCompat() {
    }

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}

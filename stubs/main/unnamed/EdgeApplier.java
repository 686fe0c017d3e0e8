package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity's edge-to-edge implementation interface (renamed: EdgeApplier):
 * sets a window up to draw behind its system bars.
 */
public interface EdgeApplier {
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void configureWindow(Window window);
}

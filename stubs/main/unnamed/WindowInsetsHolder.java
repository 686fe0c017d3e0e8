package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for Compose foundation's WindowInsetsHolder: the window's insets as the tree's
 * ValueItem (AndroidWindowInsets). With no window to lay out, they stay empty.
 */
public final class WindowInsetsHolder {
    public static final WeakHashMap<View, WindowInsetsHolder> viewMap = new WeakHashMap<>();

    public final ValueItem statusBars = new ValueItem(1, "statusBars");
    public final ValueItem navigationBars = new ValueItem(2, "navigationBars");
    public final ValueItem systemBars = new ValueItem(7, "systemBars");
}

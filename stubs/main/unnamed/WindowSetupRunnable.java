package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Stand-in for androidx.activity's edge-to-edge set-up as the oil screen builds it (renamed:
 * WindowSetupRunnable, kind 1): the strategy gives the activity's window both bar styles, light or
 * dark as the view's resources say. It runs at once and again on each configuration change
 * (EdgeOverlayView).
 */
public final class WindowSetupRunnable implements Runnable {
    private final EdgeApplier applier;
    private final BarStyle statusBarStyle;
    private final BarStyle navigationBarStyle;
    private final Activity activity;
    private final View view;

    public WindowSetupRunnable(EdgeApplier applier, BarStyle statusBarStyle, BarStyle navigationBarStyle,
            Activity activity, View view, byte kind) {
        this.applier = applier;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        applier.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode.invoke(resources), navigationBarStyle.detectDarkMode.invoke(resources));
    }
}

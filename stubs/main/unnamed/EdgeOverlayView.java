package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Stand-in for the hidden view that androidx.activity's edge-to-edge adds to the decor view
 * (renamed: EdgeOverlayView): on a configuration change, such as to dark mode, it runs the set-up
 * again.
 */
public final class EdgeOverlayView extends View {
    private final Runnable setup;

    public EdgeOverlayView(Runnable setup, Context context) {
        super(context);
        this.setup = setup;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setup.run();
    }
}

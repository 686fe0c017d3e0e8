package unnamed;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart's Utils.convertDpToPixel (renamed: DisplayUnits.dpToPx), on the system display's density. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

/*
 * Reads an Android colour resource through the Compose composer's local Context and Resources,
 * resolves it against the context's theme, and converts the packed int colour into a Compose
 * colour long. resolveColor wraps that same read in a replace group keyed by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ColorAndTextUtils {
    public static final long getComposeColor(int resId, Composer composer) {
        Context context = (Context)
                composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources res = (Resources)
                composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());

        Resources.Theme theme = context.getTheme();
        ThreadLocal cache = ResourceCache.TEMP_VALUE;
        int color = res.getColor(resId, theme);

        return ColorInterpolator.toComposeColor(color);
    }

    /** The colour read inside a replace group of its own, as the callers' inline code did. */
    public static final long resolveColor(Composer composer, int key, int resId, Composer same, boolean isNode) {
        composer.startReplaceGroup(key);
        long color = getComposeColor(resId, composer);
        // Closes the group opened with key only after the colour is read, so the read is recorded
        // inside that group.
        composer.endGroup(isNode);
        return color;
    }
}

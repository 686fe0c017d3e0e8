package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Stand-in for Compose UI's dimensionResource (renamed: DimensionResources.dimension): the dimension in dp. */
public final class DimensionResources {
    private DimensionResources() {
    }

    public static float dimension(int id, Composer composer) {
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        return resources.getDimension(id) / resources.getDisplayMetrics().density;
    }
}

package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Stand-in for Compose UI's painterResource: the drawable by name; nothing is drawn. */
public final class PainterResources {
    private PainterResources() {
    }

    public static ResourcePainter load(int id, Composer composer, int changed) {
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        return new ResourcePainter(id, resources.getResourceEntryName(id));
    }
}

/*
 * Supplies Compose-side image loading defaults: a zero padding packed into a long, a shared
 * ImageLoaderHolder, and a helper that returns a given presenter. When none is given, the helper
 * returns one built from the current Android context and remembered across recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ImageLoaderComposeKt {

    public static final long defaultPadding = ConstraintsUtil.pack(0, 0, 0, 0);
    public static final ImageLoaderHolder defaultImageLoader;

    static {
        final ScaleDefaults instance = ScaleDefaults.DEFAULT;
        defaultImageLoader = new ImageLoaderHolder();
    }

    public static final IconPresenter rememberImageLoader(final IconPresenter presenter, final Composer composer) {
        composer.startReplaceGroup(1087186730);
        if (presenter != null) {
            composer.endGroup(false);
            return presenter;
        }
        final Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(-1245195153);
        // The remembered loader is rebuilt when the context or the presenter argument changes, or
        // on the first pass when nothing is remembered yet.
        final boolean g = composer.changed(context);
        final boolean g2 = composer.changed(presenter);
        Object f = composer.rememberedValue();
        if (g | g2 || f == EmptySentinel.EMPTY) {
            final ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(context);
            imageLoaderBuilder.data = presenter;
            f = imageLoaderBuilder.build();
            composer.updateRememberedValue(f);
        }
        final IconPresenter t = (IconPresenter)f;
        composer.endGroup(false);
        // The two ends close the inner remember group and the outer group; the early-return path
        // opened only the outer one.
        composer.endGroup(false);
        return t;
    }
}

package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stand-in for Compose UI's stringResource (renamed: StringResources = mk6 = ...; the grouped form
 * was DescriptorBuilder.text / resolveString / vr0.j): a string of the current resources.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(id);
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(id, formatArgs);
    }

    /** The string read inside a replace group of its own, as the callers' inline code did. */
    public static String resolveString(Composer composer, int key, int id, Composer same, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = stringResource(id, composer);
        composer.endGroup(isNode);
        return text;
    }
}

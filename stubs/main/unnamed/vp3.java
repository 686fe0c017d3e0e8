package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's SaveableStateHolderImpl (renamed: vp3), as rememberSaveableStateHolder makes
 * it: the content of each key in a group of its own, so that switching keys swaps the content.
 */
public final class vp3 implements tp3 {
    @Override
    public void b(Object key, Function2 content, Composer composer, int changed) {
        composer.startMovableGroup(-1198538093, key);
        content.invoke(composer, changed & 14);
        composer.endGroup(false);
    }
}

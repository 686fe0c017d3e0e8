package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's SaveableStateHolder (renamed: tp3): b is SaveableStateProvider, the content composed under its key. */
public interface tp3 {
    void b(Object key, Function2 content, Composer composer, int changed);
}

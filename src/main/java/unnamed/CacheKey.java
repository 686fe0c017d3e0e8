/*
 * An immutable cache key made of a Key, a Config and a name. Its hash is computed once in the
 * constructor, and equality checks all three parts.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final Config config;
    public final int hash;
    public final Key key;
    public final String name;

    public CacheKey(Key key, Config config, String name) {
        this.key = key;
        this.config = config;
        this.name = name;
        // Computed here because every field is final; Arrays.hashCode gives 0 for each null entry
        // instead of failing.
        this.hash = Arrays.hashCode(new Object[]{key, config, name});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey)other;
        // Intrinsics.areEqual is null-aware, so two keys whose name is null still match when the
        // key and config are equal.
        return Intrinsics.areEqual(this.key, cacheKey.key) && Intrinsics.areEqual(this.config, cacheKey.config) && Intrinsics.areEqual(this.name, cacheKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

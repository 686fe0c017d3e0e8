/*
 * Wraps an int as a key whose equality and hash depend only on that value.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Key {
    public final int value;

    @Override
    public final boolean equals(Object obj) {
        // Both null comparisons are always true, so only value decides equality.
        if (obj != this) {
            if (obj instanceof Key) {
                Key key = (Key)obj;
                return this.value ==  key.value &&
                        Intrinsics.areEqual((Object) null, (Object) null) &&
                        Intrinsics.areEqual((Object) null, (Object) null) ? true : false;
            } else { return false;
            }
            }
        return true;
    }

    @Override
    public final int hashCode() {
        // The extra slots are constants, so equal values hash equally; for example, Key(3) and
        // Key(3) match in both equals and hashCode.
        return  Arrays.hashCode(new Object[]{this.value, Boolean.FALSE, null, null});
    }

    public Key(int n) {
        this.value = n;
         }
}

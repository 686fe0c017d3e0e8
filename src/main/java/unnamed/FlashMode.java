/*
 * Value type for a flash mode number narrowed to a byte; equality and hash both use that byte.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class FlashMode
{
    public final byte value;

    static {
        CollectionsKt.listOf(new FlashMode[] { new FlashMode(0), new FlashMode(1), new FlashMode(2) });
    }

    public FlashMode(final int value) {
        // The int is cast to a byte, so values outside -128..127 wrap; for example, 256 becomes 0.
        this.value = (byte) value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof FlashMode && this.value == ((FlashMode)o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return HashHelpers.concat("FlashMode(value=", this.value, ')');
    }
}

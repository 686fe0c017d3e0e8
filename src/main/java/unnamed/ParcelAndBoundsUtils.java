/*
 * Two static helpers. One is a version-aware Bundle lookup that yields only StoredParcelable
 * values. The other converts the corners of a resolved RectBounds through a ConvertScope, with
 * each corner packed as two float bit patterns in one long.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class ParcelAndBoundsUtils {
    // ==== VISIBLE MEMBER METHODS ====
    public static Object getParcelableCompat(String key, Bundle obj) {
        // From API 34 on, the typed lookup is handled by BundleApi34.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.get(key, obj);
        }
        Class<StoredParcelable> type = StoredParcelable.class;
        Parcelable parcelable = obj.getParcelable(key);
        // Below API 34 the untyped getter is used. A missing key, or a value that is not a
        // StoredParcelable, yields null.
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final RectBounds toRect(ConvertScope receiver) {
        RectBounds rectBounds = RectUtils.resolve(receiver, true);
        long sizeEqual = rectBounds.packedTopLeft();

        long val1 = receiver.convert(sizeEqual);

        int unpackInt2 = Float.floatToRawIntBits(rectBounds.right);
        // The bottom-right corner is packed like the top-left one: right in the high 32 bits,
        // bottom in the low 32. The mask keeps bottom's sign bit out of the high half.
        long val2 = receiver.convert((long) unpackInt2 << 32 | Float.floatToRawIntBits(rectBounds.bottom) & 0xffffffffL);

        // Each long is unpacked with its high 32 bits as x and its low 32 bits as y. The int cast
        // keeps only the low half.
        return new RectBounds(Float.intBitsToFloat((int) (val1 >> 32)),
                Float.intBitsToFloat((int) (val1 & -1L)),
                Float.intBitsToFloat((int) (val2 >> 32)),
                Float.intBitsToFloat((int) (val2 & -1L)));
    }
}

/*
 * Holds static helpers for building integer bounds and for checking whether a value may be stored
 * in a bundle. The bundle check recurses through wrapped values and finally tests the value
 * against a fixed list of supported types.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;

public abstract class ParcelTypes
{

    /**
     * isSafeForBundle scans all seven entries by index, so its loop bound has to match this
     * array's length.
     */
    public static final Class[] SUPPORTED_TYPES = {Serializable.class, Parcelable.class, String.class,
            SparseArray.class, Binder.class, Size.class, SizeF.class};

    // Origin and size are packed with x in the high 32 bits and y in the low 32 bits.
    public static final IntBounds unpackRect(long origin, long size) {
        // For example, origin (10 << 32) | 20 and size (30 << 32) | 40 give left 10, top 20, right
        // 40, bottom 60. Both right and bottom are origin plus size.
        return new IntBounds(
            (int)(origin >> 32),
            (int)(origin & 0xFFFFFFFFL),
            (int)(size >> 32) + (int)(origin >> 32),
            (int)(size & 0xFFFFFFFFL) + (int)(origin & 0xFFFFFFFFL)
        );
    }

    /**
     * Non-wrapper values are tested directly against the type list. A BundleValue passes only if
     * its kind is one of three accepted kinds and its inner value, checked recursively, passes
     * too.
     */
    public static final boolean isSafeForBundle(Object value) {
        if (!(value instanceof BundleValue)) {
            // A Serializable value that also carries UnsafeMarker is rejected before the type list
            // is consulted, because otherwise the Serializable entry would accept it.
            if (value instanceof UnsafeMarker && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (SUPPORTED_TYPES[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        BundleValue snapshot = (BundleValue) value;
        if (snapshot.getKind() != AppDatabaseHolder.KIND_PRIMARY && snapshot.getKind() != BundleKinds.KIND_LIST
                && snapshot.getKind() != MultiTypeHelper.INSTANCE_6) {
            // Any other kind is refused without looking at the inner value.
            return false;
        }
        Object value2 = snapshot.getValue();
        if (value2 != null) {
            return isSafeForBundle(value2);
        }
        // A wrapper with an accepted kind and a null inner value counts as safe.
        return true;
    }

    /**
     * Math.round rounds halves toward positive infinity, so 2.5 becomes 3 and -1.5 becomes -1.
     */
    public static final IntBounds roundToRect(RectBounds bounds) {
        return new IntBounds(
            Math.round(bounds.left),
            Math.round(bounds.top),
            Math.round(bounds.right),
            Math.round(bounds.bottom)
        );
    }

}

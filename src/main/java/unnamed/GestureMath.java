/*
 * Pointer-geometry helpers over positions packed as two floats in one long, with x in the high 32
 * bits and y in the low 32 bits. trackPointerChange averages a pointer's position over up to three
 * samples held in sink.Z, can project it onto one axis, and passes it, combined with offset, to
 * the object in ctx.X. getAxisOffset and getAxisPositionChange apply the same projection. The two
 * binary searches return the index of a match in the first size elements of a sorted array, or
 * minus the insertion point minus one.
 */
package unnamed;

public abstract class GestureMath {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final void trackPointerChange(u92 ctx, v22 pointer, r23 orientation, u22 axisConfig, z4 sink, long offset) {
        lu2 multiValue = (lu2) sink.Z;
        g01 scrollDispatcher = (g01) ctx.X;
        float x = Float.intBitsToFloat((int) (pointer.c >> 32));
        float y = Float.intBitsToFloat((int) (pointer.c & 4294967295L));
        if (isPrimaryPointer(pointer)) {
            // When isPrimaryPointer holds, the slot index sink.Y returns to 0 and multiValue.d
            // runs before any averaging.
            sink.Y = 0;
            multiValue.d();
        }
        // Averages the position over the last three moves
        if (!isSecondaryPointer(pointer) && !isPrimaryPointer(pointer)) {
            // Below three entries multiValue.a is called. At three, multiValue.n gets slot sink.Y,
            // which wraps from 3 back to 0 so the slots are reused in turn. Sample x values 10, 20
            // and 30 average to x = 20.
            if (multiValue.b == 3) {
                multiValue.n(sink.Y++, pointer);
            } else {
                multiValue.a(pointer);
            }
            if (sink.Y == 3) {
                sink.Y = 0;
            }
            Object[] positions = multiValue.a;
            int count = multiValue.b;
            float sumX = 0.0f;
            for (int i = 0; i < count; i++) {
                sumX += Float.intBitsToFloat((int) (((v22) positions[i]).c >> 32));
            }
            x = sumX / count;
            float sumY = 0.0f;
            for (int i = 0; i < count; i++) {
                sumY += Float.intBitsToFloat((int) (((v22) positions[i]).c & 4294967295L));
            }
            y = sumY / multiValue.b;
        }
        // Repacks the float bits, x high and y low.
        long position = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
        if (orientation != null) {
            int axis = axisConfig.a;
            // Axis 1 takes x and axis 2 takes y. Horizontal puts that value in x with y 0, and any
            // other orientation puts it in y with x 0, so axis 2 under Horizontal turns (3, 7)
            // into (7, 0). Other axis values leave the position unchanged.
            if (axis == 1 || axis == 2) {
                float axisValue = axis == 1
                        ? Float.intBitsToFloat((int) (position >> 32))
                        : Float.intBitsToFloat((int) (position & 4294967295L));
                if (orientation == r23.Horizontal) {
                    position = (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
                } else {
                    position = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(axisValue) & 4294967295L;
                }
            }
        }
        scrollDispatcher.g(pointer.b, gz2.e(position, offset));
    }

    public static final int binarySearchInts(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // A miss returns -(insertion point + 1): searching 6 in [2, 5, 9] ends with low = 2 and
        // returns -3.
        return -(low + 1);
    }

    /**
     * Same search over longs, with the array first and size second.
     */
    public static final int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final boolean isPrimaryPointer(v22 pointer) {
        return !pointer.h && pointer.d;
    }

    public static final boolean isSecondaryPointer(v22 pointer) {
        return pointer.h && !pointer.d;
    }

    public static final long getAxisPositionChange(v22 pointer, r23 orientation, u22 axisConfig, boolean includeConsumed) {
        long previous = pointer.g;
        if (orientation != null) {
            int axis = axisConfig.a;
            if (axis == 1 || axis == 2) {
                float axisValue = axis == 1
                        ? Float.intBitsToFloat((int) (previous >> 32))
                        : Float.intBitsToFloat((int) (previous & 4294967295L));
                if (orientation == r23.Horizontal) {
                    previous = (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
                } else {
                    previous = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(axisValue) & 4294967295L;
                }
            }
        }
        long change = gz2.d(getAxisOffset(pointer, orientation, axisConfig), previous);
        // With includeConsumed false and pointer.i set, the result is 0 even though the change was
        // already computed.
        if (!includeConsumed && pointer.i) {
            return 0L;
        }
        return change;
    }

    /**
     * Without an orientation, or with an axis other than 1 or 2, the raw position is returned.
     */
    public static final long getAxisOffset(v22 pointer, r23 orientation, u22 axisConfig) {
        long position = pointer.c;
        if (orientation == null) {
            return position;
        }
        int axis = axisConfig.a;
        float axisValue;
        if (axis == 1) {
            axisValue = Float.intBitsToFloat((int) (position >> 32));
        } else if (axis == 2) {
            axisValue = Float.intBitsToFloat((int) (position & 4294967295L));
        } else {
            return position;
        }
        return orientation == r23.Horizontal
                ? (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L
                : (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(axisValue) & 4294967295L;
    }
}

/*
 * Computes child start offsets along one axis for centered, space-between and space-evenly
 * arrangements, writing rounded positions into the caller's start array, which must be at least as
 * long as children. Each method sums the child sizes and derives a float offset or gap from the
 * leftover space. It accumulates positions as floats and rounds each one separately, so rounding
 * error does not build up. The boolean flag fills positions from the last child backwards.
 */
package unnamed;

public abstract class AlignmentUtils {
    public static final ck CENTER;
    public static final ck SPACE_BETWEEN;
    public static final dk SPACE_EVENLY;
    public static final yq6 START;
    public static final Alignments END;
    public static void distributeCenter(int totalSize, int[] children,
                                        int[] start, boolean positions) {
        int childSum = 0;
        for (int size : children) {
            childSum += size;
        }

        // Centers the block. For total 100 and sizes [20,30], the leftover 50 gives a start of 25,
        // so the starts are 25 and 45; with the flag set, start[1]=25 and start[0]=55. A negative
        // leftover places the block before zero.
        float current = (float)(totalSize - childSum) / (float)2;
        if (!positions) {
            int count = children.length;
            int index = 0;

            for(int target = 0; index < count; ++index) {
                int size = children[index];
                start[target] = Math.round(current);
                current += (float)size;
                ++target;
            }
        } else {
            for(int index = children.length - 1; -1 < index; --index) {
                int size = children[index];
                start[index] = Math.round(current);
                current += (float)size;
            }
        }
    }
    public static void distributeSpaceBetween(int totalSize, int[] children,
                                              int[] start, boolean positions) {
        if (children.length != 0) {
            int childSum = 0;
            for (int size : children) {
                childSum += size;
            }

            // The gap shares the leftover between neighbours: for total 100 and sizes [20,30] it
            // is 50, giving starts 0 and 70. With one child the divisor is clamped to 1, so the
            // gap is the whole leftover.
            float arrangementSpacingPx = (float) (totalSize - childSum) / Math.max(children.length - 1, 1);
            float current = 0.0F;
            // A lone child with the flag set starts after the whole leftover, so total 100 and
            // size [20] puts it at 80.
            if (positions && children.length == 1) {
                current = arrangementSpacingPx;
            }

            if (!positions) {
                int target = 0;
                int count = children.length;
                int index = 0;

                while (index < count) {
                    int size = children[index];
                    start[target] = Math.round(current);
                    current += (float) size + arrangementSpacingPx;
                    ++target;
                    ++index;
                }
            } else {
                int index = children.length - 1;

                while (-1 < index) {
                    int size = children[index];
                    start[index] = Math.round(current);
                    current += (float) size + arrangementSpacingPx;
                    --index;
                }
            }

        }
    }

    public static void distributeSpaceEvenly(int totalSize, int[] children,
                                             int[] start, boolean addItemSpacing) {
        int childSum = 0;
        for (int size : children) {
            childSum += size;
        }

        // The leftover is split into n+1 equal gaps, placed before, between and after the
        // children. Total 100 and sizes [20,30] give gaps of about 16.67, so the starts round to
        // 17 and 53; with the flag set, start[1]=17 and start[0]=63.
        float arrangementSpacingPx = (float)(totalSize - childSum) / (float)(children.length + 1);
        if (!addItemSpacing) {
            float current = arrangementSpacingPx;
            int count = children.length;
            int target = 0;

            for(int index = 0; index < count; ++index) {
                int size = children[index];
                start[target] = Math.round(current);
                current += (float)size + arrangementSpacingPx;
                ++target;
            }
        } else {
            float current = arrangementSpacingPx;
            for(int index = children.length - 1; -1 < index; --index) {
                int size = children[index];
                start[index] = Math.round(current);
                current += (float)size + arrangementSpacingPx;
            }
        }

    }

    static {
        CENTER = new ck((byte)3);
        SPACE_BETWEEN = new ck((byte)2);
        SPACE_EVENLY = new dk();
        START = new yq6((byte)9);
        END = new Alignments((byte)10);
    }
}

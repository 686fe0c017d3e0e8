/*
 * Holds a default color role and a full-alpha constant. It also provides a binary search over an
 * EventConsumer's items, which must be KeyedEntry objects sorted by ascending key within the first
 * size slots.
 */
package unnamed;

public abstract class SearchUtils {
    public static final ColorRole DEFAULT_COLOR;
    public static final float FULL_ALPHA = 1.0f;

    static{
        DEFAULT_COLOR = ColorRole.OutlineVariant;
    }

    // Binary search over entries sorted by key; returns the index of the entry covering the target
    public static final int findIndex(int target, EventConsumer eventConsumer) {
        int count = eventConsumer.size;
        // When size is 0 the loop is skipped and 0 is returned. A target below the first key also
        // ends with 0.
        int hi = count - 1;
        int lo = 0;

        while (lo < hi) {
            int mid = ((hi - lo) / 2) + lo;
            Object[] items = eventConsumer.items;
            int midVal = ((KeyedEntry) items[mid]).key;

            if (midVal == target) {
                lo = mid;
                break;
            }

            if (midVal < target) {
                lo = mid + 1;

                // This checks the next entry, and if the target falls before it, mid is returned.
                // Example: with keys 10, 20, 30 and target 25, mid is 1, lo becomes 2, and since
                // 25 < 30 the result is 1.
                if (target < ((KeyedEntry) items[lo]).key) {
                    lo = mid;
                    break;
                }
            } else {
                hi = mid - 1;
            }
        }

        return lo;
    }
}

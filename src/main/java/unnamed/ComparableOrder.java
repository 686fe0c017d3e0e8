/*
 * Compares two Comparable values by natural order, ascending when order is 0 and descending for
 * any other byte, with two shared instances. reversed() flips between those two instances.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder ASCENDING = new ComparableOrder((byte)0);
    public static final ComparableOrder DESCENDING = new ComparableOrder((byte)1);
    public final byte order;

    public ComparableOrder(byte order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch(this.order) {
            case 0:
                Comparable left = (Comparable) first;
                Comparable right = (Comparable) second;
                // These getClass calls throw NullPointerException for a null argument before
                // compareTo runs.
                left.getClass();
                right.getClass();
                return left.compareTo(right);
            default:
                Comparable leftDesc = (Comparable) first;
                Comparable rightDesc = (Comparable) second;
                leftDesc.getClass();
                rightDesc.getClass();
                // The operands are swapped, so the natural order is inverted.
                return rightDesc.compareTo(leftDesc);
        }
    }

    @Override
    public final Comparator reversed() {
        // Any nonzero order counts as descending, so reversing it gives ASCENDING.
        switch(this.order){
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}

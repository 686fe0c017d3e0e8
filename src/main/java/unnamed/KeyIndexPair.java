/*
 * Immutable pair of a slot key and an integer index.
 */
package unnamed;

public final class KeyIndexPair {

    public final SlotKey key;

    public final int index;

    public KeyIndexPair(SlotKey key, int index) {
        this.key = key;
        this.index = index;
    }
}

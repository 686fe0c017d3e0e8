/*
 * Key made of a base key and an int index. Two keys are equal when both parts match, and the hash
 * is the key's hash plus the index times 31.
 */
package unnamed;

public final class OffsetKey extends BaseKey
{
    public final int index;
    public final BaseKey key;
    
    public OffsetKey(final BaseKey key, final int index) {
        this.key = key;
        this.index = index;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof OffsetKey && ((OffsetKey)o).key.equals(this.key) && ((OffsetKey)o).index == this.index;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode() + this.index * 31;
    }
}

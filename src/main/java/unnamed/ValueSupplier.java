/*
 * Lazy value factory whose kind picks what to build from source. Kind 0 interpolates a long color
 * between a bounds start and end at the default easing of 0; kind 1 groups a list's entries by key
 * into an ArrayMap2; any other kind returns a ValueArray array as long as the Source array.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final byte kind;
    public final Object source;

    @Override
    public Object invoke() {
        switch(this.kind) {
            default:
                // Elements are left null; only the length follows the source.
                return new ValueArray[((Source[])this.source).length];
            case 1:
                ArrayList entries = ((ListHolder)this.source).entries;
                int count = entries.size();
                ArrayMap2 grouped = new ArrayMap2(count);
                count = entries.size();
                for(int i = 0; i < count; ++i) {
                    IndexedEntry entry = (IndexedEntry)entries.get(i);
                    Object value = entry;
                    Object key = entry.key;
                    if (key != null) {
                        // Entries with a key are keyed by a KeyedIndex of index and key; keyless
                        // entries use the boxed index alone.
                        key = new KeyedIndex(entry.index, entry.key);
                    } else {
                        key = entry.index;
                    }

                    boolean missing;
                    int slot = grouped.findKeyIndex(key);
                    if (slot < 0) {
                        missing = true;
                    } else {
                        missing = false;
                    }

                    Object existing;
                    if (missing) {
                        existing = null;
                    } else {
                        existing = grouped.values[slot];
                    }

                    // Entries sharing a key are collected into one MultiValue.
                    if (existing != null) {
                        // A second entry turns the single stored value into a MultiValue of both;
                        // a third is added to that MultiValue, giving A, B, C under one key.
                        if (existing instanceof MultiValue) {
                            value = (MultiValue)existing;
                            ((MultiValue)value).add(entry);
                        } else {
                            Object[] empty = EmptyArrays.EMPTY;
                            MultiValue group = new MultiValue(2);
                            group.add(existing);
                            group.add(entry);
                            value = group;
                        }
                    }

                    if (missing) {
                        // A negative slot means the key is absent and encodes the insert position;
                        // ~slot recovers it, so -3 becomes 2.
                        slot = ~slot;
                        grouped.keys[slot] = key;
                        grouped.values[slot] = value;
                    } else {
                        grouped.values[slot] = value;
                    }
                }

                return new ArrayMapWrapper(grouped);
            case 0:
                Bounds2 bounds = ((BoundsHolder)this.source).bounds;
                long start = bounds.start;
                long end = bounds.end;
                long color = ColorInterpolator.lerp(Easing.DEFAULT.transform(0.0F), start, end);
                return new LongValue(color);
        }
    }

    public ValueSupplier(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}

/*
 * Lets one iterable produce its iterator in three ways, chosen by a mode byte that is set at
 * construction.
 */
package unnamed;

import java.util.Iterator;

public final class ByteOrObjectIterable implements ItemSequence {
    public final byte mode;
    public final Object source;

    public ByteOrObjectIterable(Object obj, byte b) {
        this.mode = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.mode;
        Object obj = this.source;
        switch (b) {
            case 0:
                return new SequenceIterator(this);
            case 1:
                // The stored iterator is handed out as is, so every call shares its position.
                return (Iterator) obj;
            default:
                return new CharSequenceIterator((CharSequence) obj);
        }
    }
}

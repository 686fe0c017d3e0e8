/*
 * A NoSuchElementException subtype that carries only the given message.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyCollectionException extends NoSuchElementException {
    public EmptyCollectionException(String message) {
        super(message);
    }
}

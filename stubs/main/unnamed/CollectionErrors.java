package unnamed;

import java.util.NoSuchElementException;

/**
 * Stand-in for the Kotlin standard library's outlined error of first()/min()/max() on an empty
 * collection (renamed: CollectionErrors): it throws NoSuchElementException.
 */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void throwNoSuchElement() {
        throwEmpty();
    }
}

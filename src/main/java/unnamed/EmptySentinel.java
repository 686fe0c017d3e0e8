/*
 * Provides one shared EMPTY instance wrapping a fresh Object, which equals no other value by
 * default.
 */
package unnamed;

public final class EmptySentinel extends vh4 {
    public static final EmptySentinel EMPTY;

    public EmptySentinel(Object initialValue) {
        super(initialValue);
    }

    static {
        EMPTY = new EmptySentinel(new Object());
    }
}

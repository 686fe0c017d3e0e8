/*
 * Defines two distinct shared instances that carry no fields of their own.
 */
package unnamed;

public final class EmptyMarker extends xh6 {

    public static final EmptyMarker primary;
    public static final EmptyMarker secondary;

    static {
        primary = new EmptyMarker();
        secondary = new EmptyMarker();
    }
}

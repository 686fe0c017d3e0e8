/*
 * An rn3 subclass that adds no fields or behavior of its own.
 */
package unnamed;

public final class EmptyNotice extends rn3 {}

/*
 * Concrete subclass of AbstractIdBase that adds no members of its own.
 */
package unnamed;

public final class NoOpBase extends AbstractIdBase {}

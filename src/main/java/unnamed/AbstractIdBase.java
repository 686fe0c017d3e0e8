/*
 * Abstract subclass of IdBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractIdBase extends IdBase {}

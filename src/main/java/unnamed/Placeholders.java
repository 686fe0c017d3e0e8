/*
 * Exposes one shared PlaceholderValue instance named Empty.
 */
package unnamed;

public abstract class Placeholders {
    public static final PlaceholderValue Empty = new PlaceholderValue((byte) 19);
}

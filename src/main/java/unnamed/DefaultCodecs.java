/*
 * Shared default string and number codec instances, each built with a fixed byte selector.
 */
package unnamed;

public abstract class DefaultCodecs {
    public static final StringCodec STRING_CODEC = new StringCodec((byte) 2);
    public static final NumberCodec NUMBER_CODEC = new NumberCodec((byte) 4);
}

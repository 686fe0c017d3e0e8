/*
 * Builds one shared PoolSerializer at class load, from a StructBuilder made with byte 19 and a
 * second argument of byte 1.
 */
package unnamed;

public abstract class EncoderHolder {
    public static final PoolSerializer encoder;

    static {
        StructBuilder builder = new StructBuilder((byte) 19);
        encoder = new PoolSerializer(builder, (byte) 1);
    }
}

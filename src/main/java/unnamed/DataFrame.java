/*
 * An immutable holder that pairs a frame type code with its payload bytes and a flag marking the
 * payload as encrypted.
 */
package unnamed;

public final class DataFrame {
    public final int type;
    public final byte[] data;
    public final boolean encrypted;

    public DataFrame(int type, byte[] data, boolean encrypted) {
        this.type = type;
        this.data = data;
        this.encrypted = encrypted;
    }
}

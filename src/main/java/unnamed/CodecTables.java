/*
 * Holds the standard Base64 alphabet as a byte array, where each index gives the character for
 * that six-bit value.
 */
package unnamed;

import okio.ByteString;

public abstract class CodecTables {
    public static final byte[] VALID_CHARS = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();

    static {
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

/*
 * Counts the UTF-8 byte length of a string, and picks a codec variant once when the class loads.
 */
package unnamed;

public abstract class Utf8
{
    public static final Utf8Codec strategy;

    static {
        // Variant 1 is chosen only when both unsafe array access and unsafe buffer access exist
        // and the runtime is not Android; otherwise variant 0 is used.
        strategy = ((UnsafeSupport.arrayAccess && UnsafeSupport.bufferAccess && !RuntimeEnvironment.isAndroid()) ? new Utf8Codec((byte) 1) : new Utf8Codec((byte) 0));
    }

    public static int encodedLength(final String s) {
        final int length = s.length();
        int extra = 0;
        int index;
        // Leading ASCII characters take one byte each.
        for (index = 0; index < length && s.charAt(index) < '\u0080'; index++) {}
        int utf8Length = length;
        while (index < length) {
            final char c = s.charAt(index);
            if (c < '\u0800') {
                // 127 - c >>> 31 is 1 for chars from 0x80 to 0x7FF and 0 for ASCII, which adds the
                // second byte. For example, 'é' (0xE9) counts as 2 bytes.
                utf8Length += 127 - c >>> 31;
                index++;
                continue;
            }
            final int total = s.length();
            for (; index < total; index++) {
                final char ch = s.charAt(index);
                if (ch < '\u0800') {
                    extra += 127 - ch >>> 31;
                } else {
                    // Chars from 0x800 upward add two bytes over the base count, so each of them
                    // totals 3.
                    extra += 2;
                    if ('\ud800' <= ch && ch <= '\udfff') {
                        // A surrogate must start a valid pair.
                        if (Character.codePointAt(s, index) < 65536) {
                            throw new InvalidSurrogateException(index, total);
                        }
                        // Skipping the low surrogate means the pair adds 2 bytes over its two base
                        // chars, 4 bytes in all.
                        index++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // A total above Integer.MAX_VALUE wraps negative and so falls below length; adding 2^32
        // reports the true size in the message.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }
}

/*
 * Turns a byte sequence into the body of a string literal. Quote, apostrophe and backslash get a
 * backslash, the control bytes 7 to 13 get their C-style letter escapes, printable ASCII passes
 * through as is, and any other byte becomes a backslash and three octal digits. escapeBytes does
 * not read the three static fields.
 */
package unnamed;

// ReadingComposables' static fields and protobuf's ByteString escaping, library internals that R8
// merged into the class and that nothing uses; moved out of the build.
public abstract class ReadingComposables {
    public static v9 primaryTheme;
    public static u6 labelStyle;
    public static sa0 secondaryTheme;

    public static String escapeBytes(a86 bytes) {
        StringBuilder sb = new StringBuilder(bytes.d());
        for (int i = 0; i < bytes.d(); i++) {
            byte value = bytes.a(i);
            // Quote (34), apostrophe (39) and backslash (92) are tested first, so they never reach
            // the printable-ASCII branch, which would copy them bare.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Printable ASCII as is, everything else as a three-digit octal escape
                                if (value < 32 || value > 126) {
                                    sb.append('\\');
                                    // Java bytes are signed, so a byte such as -1 (0xFF) arrives
                                    // negative; masking after >>> keeps only its low eight bits,
                                    // giving the digits 3, 7, 7 and the escape \377, while 0 gives
                                    // \000.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    // Bytes 32 to 126 map one-to-one onto the same chars.
                                    sb.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}

/*
 * Static helpers that wrap camera2 capture-request keys as generic options, turn a settings object
 * back into a key-to-value map, and interpolate between two ColorPair values. toCaptureOption
 * stores the key itself as the option's token, and toCaptureRequestMap reads that token back to
 * rebuild the map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class CaptureRequestKt
{
    /**
     * The option id is the key's name under a fixed prefix, and the key object is kept as the
     * token that toCaptureRequestMap later checks.
     */
    public static final CaptureOption toCaptureOption(final CaptureRequest.Key key) {
        return new CaptureOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    public static final ColorPair lerpColorPair(final ColorPair a, final ColorPair b, final float t) {
        Object companion = ColorPair.Companion;
        long color = ColorInterpolator.lerp(t, a.color, b.color);
        long startOffset = a.offset;
        long endOffset = b.offset;
        // The offset packs x into the high 32 bits and y into the low 32 bits.
        float x = FloatLerp.lerp(Float.intBitsToFloat((int)(startOffset >> 32)), Float.intBitsToFloat((int)(endOffset >> 32)), t);
        float y = FloatLerp.lerp(Float.intBitsToFloat((int)(startOffset & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(endOffset & 0xFFFFFFFFL)), t);
        // Masking y to 32 bits stops its sign extension from overwriting the x bits in the high
        // half.
        long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        float blurRadius = FloatLerp.lerp(a.blurRadius, b.blurRadius, t);
        return new ColorPair(blurRadius, color, offset);
    }

    public static final LinkedHashMap toCaptureRequestMap(final RequestSettings settings) {
        final LinkedHashMap map = new LinkedHashMap<>();
        // The LinkedHashMap keeps entries in the order listOptions returns them.
        for (CaptureOption option : (Set<CaptureOption>) settings.listOptions()) {
            Object token = option.token;
            CaptureRequest.Key key;
            if (token instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key) token;
            } else {
                key = null;
            }
            // Options whose token is not a CaptureRequest.Key come from elsewhere and are left out
            // of the map.
            if (key == null) {
                continue;
            }
            Object value = settings.retrieveOption(option);
            // Options with no value are skipped instead of being stored as null.
            if (value == null) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }
}

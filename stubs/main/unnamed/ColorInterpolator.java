package unnamed;

/**
 * Stand-in for Compose UI's colour functions (ColorKt; renamed: ColorInterpolator, hl6, ArgbColors,
 * ColorFactory): Color(argb) from a long or an int, lerp, compositeOver, toArgb. An sRGB colour is
 * the ARGB int in the high 32 bits with colour space 0 in the low bits; Color.Unspecified (16) is
 * no colour.
 */
public final class ColorInterpolator {
    private ColorInterpolator() {
    }

    /** Color(0xAARRGGBB) from a long. */
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Color(argb) from an Android colour int. */
    public static long toComposeColor(int argb) {
        return ((long) argb) << 32;
    }

    static boolean isSrgb(long color) {
        return (color & 0x3FL) == 0;
    }

    /** Color.toArgb(); an unspecified colour is transparent. */
    static int toArgb(long color) {
        return isSrgb(color) ? (int) (color >>> 32) : 0;
    }

    /** The colour fraction of the way from start to stop, channel by channel. */
    public static long lerp(float fraction, long start, long stop) {
        int from = toArgb(start);
        int to = toArgb(stop);
        int argb = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            argb |= (Math.round(a + (b - a) * fraction) & 0xFF) << shift;
        }
        return toComposeColor(argb);
    }

    /** color drawn over background: source-over alpha compositing. */
    public static long compositeOver(long color, long background) {
        int fg = toArgb(color);
        int bg = toArgb(background);
        float fa = (fg >>> 24) / 255.0F;
        float ba = (bg >>> 24) / 255.0F;
        float a = fa + ba * (1.0F - fa);
        if (a == 0.0F) {
            return toComposeColor(0);
        }
        int argb = Math.round(a * 255.0F) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            float c = (((fg >>> shift) & 0xFF) * fa + ((bg >>> shift) & 0xFF) * ba * (1.0F - fa)) / a;
            argb |= (Math.round(c) & 0xFF) << shift;
        }
        return toComposeColor(argb);
    }
}

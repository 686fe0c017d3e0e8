package unnamed;

/**
 * Stand-in for Compose UI's Color (renamed: LongValue, xh0, Palette, FontSizeHolder, ColorValues): a
 * colour packed in a long as Compose packs an sRGB colour (the ARGB int in the high 32 bits),
 * boxed where a composition local holds one, with the companion's constants under the names the
 * files give them and copy(alpha) as withAlpha. Colours draw nothing here.
 */
public final class LongValue {
    /** Color.Unspecified: no colour, so a default applies. */
    public static final long UNSPECIFIED = 16L;
    public static final long TRANSPARENT = 0L;
    // The tint of the app's light ("nega") icons.
    public static final long PRIMARY = 0xFFFFFFFF00000000L;
    public static final long SECONDARY = 0xFF00000000000000L;
    // A coloured button's content, the badge and field label colours on the logger rows, the
    // thermometer icon on a row and an icon button's content.
    public static final long DEFAULT_VALUE = 0xFFFFFFFF00000000L;
    public static final long accent = 0xFFFFFFFF00000000L;
    public static final long content = 0xFFFFFFFF00000000L;
    public static final long neutralColor = 0xFFFFFFFF00000000L;
    public static final long CONTENT_COLOR = 0xFFFFFFFF00000000L;
    public static final long muted = 0xFFCCCCCC00000000L;
    public static final long secondaryColor = 0xFF88888800000000L;
    public static final long TEXT_COLOR = 0xFF88888800000000L;
    // A ripple's overlay and a Material icon's path fill.
    public static final long BASE_VALUE = 0xFF00000000000000L;
    public static final long fill = 0xFF00000000000000L;

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    /** Color.copy(alpha): the colour with its alpha set to the given fraction. */
    public static long withAlpha(float alpha, long color) {
        if (!ColorInterpolator.isSrgb(color)) {
            return color;
        }
        int argb = ColorInterpolator.toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ColorInterpolator.toComposeColor((a << 24) | (argb & 0xFFFFFF));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}

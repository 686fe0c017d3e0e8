package unnamed;

/**
 * Stand-in for Compose colour constants as the packed longs the decompiled calls pass: PRIMARY is
 * white (the tint of the app's light icons), SECONDARY black, DEFAULT Color.Unspecified. Colours draw nothing here.
 */
public final class LongValue {
    public static final long PRIMARY = 0xFFFFFFFF00000000L;
    public static final long SECONDARY = 0xFF00000000000000L;
    public static final long DEFAULT = 16L;

    private LongValue() {
    }
}

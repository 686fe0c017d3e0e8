package unnamed;

/**
 * Stand-in for androidx.activity's edge-to-edge defaults (renamed: EdgeConfig): the navigation
 * bar's scrims, translucent white and translucent dark, and the strategy picked once by SDK.
 */
public final class EdgeConfig {
    public static final int DEFAULT_LIGHT_SCRIM = 0xCCFFFFFF;
    public static final int DEFAULT_DARK_SCRIM = 0x99202020;
    public static EdgeToEdgeStrategy cachedStrategy;

    private EdgeConfig() {
    }
}

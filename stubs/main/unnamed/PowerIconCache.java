package unnamed;

/** Stand-in for Compose Material's Icons.Filled.PowerSettingsNew backing field (renamed: PowerIconCache.icon), which the caller builds and fills. */
public final class PowerIconCache {
    public static VectorImage icon;

    private PowerIconCache() {
    }
}

package unnamed;

/** How the app can drop a device's bond and connection: not at all, only through the settings, or itself as a companion device. */
public enum AccessType {
    NONE,
    SETTINGS,
    COMPANION_DEVICE
}

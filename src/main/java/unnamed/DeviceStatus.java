package unnamed;

/** What a logger's short status frame reports. */
public enum DeviceStatus {
    POWER_SAVE,
    FAULTY
}

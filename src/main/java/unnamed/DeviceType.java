package unnamed;

/** The BLE protocol a device speaks, told by the private service it offers. */
public enum DeviceType {
    ETI,
    DISHTEMPBLUE
}

package unnamed;

/**
 * The cleanliness screen's step, from the start through the Lumitester's scan, bond, connection and
 * reading to the saved result. The order is fixed: the screen's main action and the disconnect
 * handling go by ordinal (6 connecting, 8 reading, 11 a result to save).
 */
public enum LoadTrigger {
    START,
    BT_SCAN,
    NO_DEVICES,
    DEVICE_LIST,
    BT_BONDING,
    BT_BONDED,
    BT_CONNECTING,
    BT_CONNECTED,
    BT_READING,
    ERROR_BT_CONNECTING,
    ERROR_BT_READING,
    DATA_READ,
    SAVING,
    COMPLETED,
    ERROR_BT_BOND,
    SAMPLE_MISSING,
    ERROR_NO_BLUETOOTH
}

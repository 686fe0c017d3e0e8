package unnamed;

/** Bluetooth addresses as the numeric device ids the server uses (C4:4F:33:00:00:01 = 0xC44F33000001). */
public final class BluetoothIdParser {
    /** Null unless the address is six colon-separated hex bytes. */
    public static Long parseAddress(String address) {
        if (address == null || !address.matches("\\p{XDigit}{2}(:\\p{XDigit}{2}){5}")) {
            return null;
        }
        return Long.parseLong(address.replace(":", ""), 16);
    }
}

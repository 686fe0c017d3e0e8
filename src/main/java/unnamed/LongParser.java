package unnamed;

/**
 * A device's number from its Bluetooth address ("AA:BB:CC:DD:EE:FF") or from the same twelve hex
 * digits without colons, as device serials carry it; null for anything else.
 */
public final class LongParser {
    public static final LongParser INSTANCE = new LongParser();

    private LongParser() {
    }

    public static Long parse(String address) {
        if (address == null) {
            return null;
        }
        String hex = address.trim().replace(":", "");
        if (hex.length() != 12) {
            return null;
        }
        for (int i = 0; i < hex.length(); i++) {
            if (Character.digit(hex.charAt(i), 16) < 0) {
                return null;
            }
        }
        return Long.parseLong(hex, 16);
    }

    public static Long parseAddress(String address) {
        return parse(address);
    }
}

package unnamed;

/** BLUETOOTH_CONNECT is not granted (Android 12 and later). */
public final class PermissionNeeded extends AccountState {
    public static final PermissionNeeded INSTANCE = new PermissionNeeded();

    private PermissionNeeded() {
    }
}

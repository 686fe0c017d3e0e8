package unnamed;

/**
 * What Bluetooth allows for a registration: its name (Available), nothing because the phone has
 * none (Unavailable), or a step the user must take first (BluetoothDisabled, PermissionNeeded).
 */
public abstract class AccountState {
}

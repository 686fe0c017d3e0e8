package unnamed;

/**
 * Where the Bluetooth recovery of the temperature screen's device stands (BluetoothRecoveryController).
 */
public interface RecoveryState {
}

/*
 * One shared AccountState value, INSTANCE; the private constructor allows no other.
 */
package unnamed;

/** The adapter is off. */
public final class BluetoothDisabled extends AccountState {
    public static final BluetoothDisabled INSTANCE = new BluetoothDisabled();

    private BluetoothDisabled() {
    }
}

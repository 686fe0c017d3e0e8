package unnamed;

/**
 * Stand-in for Compose's KeyboardOptions in its default-argument form (keyboardType, mask): a kept
 * value; there is no soft keyboard here to configure.
 */
public final class KeyboardSettings {
    public final int keyboardType;

    public KeyboardSettings(int keyboardType, int mask) {
        this.keyboardType = keyboardType;
    }
}

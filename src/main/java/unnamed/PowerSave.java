package unnamed;

/** Event: the logger tapped is in power-save mode and sends no readings. */
public final class PowerSave {
    public static final PowerSave INSTANCE = new PowerSave();

    private PowerSave() {
    }
}

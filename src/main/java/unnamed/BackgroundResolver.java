package unnamed;

/**
 * The temperature field's colour state: Wait while there is no reading or the device's last
 * broadcast is too old (manual input counts as fresh), otherwise Low below the subcategory's
 * minimum, High above its maximum and Ready within both, the limits included.
 */
public final class BackgroundResolver {
    private BackgroundResolver() {
    }

    public static SignalState resolve(Double temperature, double min, double max, boolean noDevice, boolean fresh) {
        if (temperature == null || !(noDevice || fresh)) {
            return SignalState.Wait;
        }
        if (temperature < min) {
            return SignalState.Low;
        }
        return temperature > max ? SignalState.High : SignalState.Ready;
    }
}

package unnamed;

/** An ETI probe's battery as its level reads: critical, low or fine. */
public enum BatteryWarning {
    CRITICAL,
    LOW,
    OK;

    /** The warning for a level in percent, counted from 1 (critical) as ThermaLib counts its warning kinds. */
    public static int levelKind(int level) {
        return level <= 10 ? 1 : level <= 25 ? 2 : 3;
    }
}

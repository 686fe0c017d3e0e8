package unnamed;

/** Which home screen the app holds on to (b); the home lets go of it when it is destroyed. */
public final class en4 {
    public static final MetricsSink b = new MetricsSink();

    private en4() {
    }
}

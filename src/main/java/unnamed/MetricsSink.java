package unnamed;

/** A hold on one home screen (Z), checked before anything is shown on it and let go with c(). */
public final class MetricsSink {
    public Object Z;

    public final void c() {
        Z = null;
    }
}

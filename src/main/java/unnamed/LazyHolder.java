/*
 * Exposes one shared INSTANCE. The constructor builds an l94 from a new MeasurementFlags, and get
 * returns lazyValue.X cast to MeasurementFlags.
 */
package unnamed;

public final class LazyHolder implements i94 {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final l94 lazyValue;
    public LazyHolder() {
        MeasurementFlags li = new MeasurementFlags();
        this.lazyValue = new l94(li);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.lazyValue.X;
    }
}

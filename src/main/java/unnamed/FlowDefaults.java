package unnamed;

public abstract class FlowDefaults {
    /**
     * Stays 0 whatever the system property holds.
     */
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        // The system property is read, but its value is not kept.
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}

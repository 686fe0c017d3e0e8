package unnamed;

import uk.co.galnorio.thermalib.ThermaLib.UnsupportedCallHandling;

/** Switch map over ThermaLib's handling of unsupported calls: LOG 1, THROWEXCEPTION 2, LOGWITHTRACE 3. */
public final class UnimplementedModeMapping {
    public static final int[] values = new int[UnsupportedCallHandling.values().length];

    static {
        values[UnsupportedCallHandling.LOG.ordinal()] = 1;
        values[UnsupportedCallHandling.THROWEXCEPTION.ordinal()] = 2;
        values[UnsupportedCallHandling.LOGWITHTRACE.ordinal()] = 3;
    }

    private UnimplementedModeMapping() {}
}

/*
 * A message class with one shared default instance, a builder type n46 and a bit field recording
 * which of the first two parts were set through the static setters.
 */
package unnamed;

public final class SensorReport extends pl5 implements vo5 {

    private static final SensorReport DEFAULT_INSTANCE;
    private int bitField0;
    private tx5 firstPart;
    private j95 secondPart;
    private fj6 thirdPart;

    @Override
    public final Object m(int n0, pl5 messageLite) {
        Object ret = null;
        // The argument is shifted down by one: 1 gives the byte 1, 3 a tp5 over the default
        // instance, 4 a new instance, 5 a new n46, 6 the default instance; 2 and any other value
        // give null.
        switch (n0 - 1) {
            case 5: {
                ret = DEFAULT_INSTANCE;
            }
            break;
            case 4: {
                ret = new n46(DEFAULT_INSTANCE);
            }
            break;
            case 3: {
                ret = new SensorReport();
            }
            break;
            case 2: {
                final Object[] objects = {"", "", "", ""};
                final SensorReport defaultInstance = DEFAULT_INSTANCE;
                ret = new tp5(defaultInstance, "", objects);
            }
            break;
            case 0: {
                ret = (byte) 1;
            }
            break;
        }
        return ret;
    }

    static {
        (DEFAULT_INSTANCE = new SensorReport()).h(SensorReport.class, DEFAULT_INSTANCE);
    }

    public static n46 newBuilder() {
        n46 builder = (n46) DEFAULT_INSTANCE.d();
        return builder;
    }

    public static void setFirstPart(final SensorReport report, final tx5 value) {
        report.firstPart = value;
        // Each setter also sets its own bit, 0x1 here and 0x2 for the second part, leaving the
        // other bits intact.
        report.bitField0 = (report.bitField0 | 0x1);
    }

    public static void setSecondPart(final SensorReport report, final j95 value) {
        report.secondPart = value;
        report.bitField0 = (report.bitField0 | 0x2);
    }
}

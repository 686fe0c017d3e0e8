package unnamed;

/** Stand-in for Compose Material's MenuDefaults.containerColor as resolved in the composition (renamed: DurationHelper.resolve). */
public final class DurationHelper {
    private DurationHelper() {
    }

    public static long resolve(long color, Composer composer, int changed) {
        return color;
    }
}

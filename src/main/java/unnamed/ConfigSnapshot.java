package unnamed;

public final class ConfigSnapshot {
    // The configuration the home screen last showed; a change restarts the app from its start.
    public static String language;
    public static Integer uiMode;
    public static Float fontScale;
    public static String companyName;
    public static Integer densityDpi;
    public static Integer screenWidthDp;
    public static Integer screenHeightDp;
}

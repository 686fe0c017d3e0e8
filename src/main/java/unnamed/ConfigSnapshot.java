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
    public final Long sessionId;
    public final ModeOption mode;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;

    /**
     * Each field is copied by cast, so a value of another type throws ClassCastException. A null
     * stays null.
     */
    public ConfigSnapshot(TransportManager source) {
        this.sessionId = (Long)source.context;
        this.mode = (ModeOption)source.listeners;
        this.enabled = (Boolean)source.pendingResults;
        this.visible = (Boolean)source.transports;
        this.pinned = (Boolean)source.receivers;
    }
}

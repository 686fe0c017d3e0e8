package unnamed;

// ConfigSnapshot's instance part, a settings snapshot of a library's that R8 merged into the home's
// configuration holder and that nothing in the program builds, moved out of the build.
public final class ConfigSnapshot {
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

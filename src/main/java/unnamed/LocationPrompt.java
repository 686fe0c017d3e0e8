package unnamed;

/**
 * The temperature screen's prompt to switch location on (Android 11 and older scan only with location
 * on); reset once location is on.
 */
public final class LocationPrompt {
    /** The prompt to switch location on, shown by the screen's content while true. */
    public static final MutableState visible = StateUtils.createCompleted(Boolean.FALSE);

    private LocationPrompt() {
    }

    public static void reset() {
        visible.setValue(Boolean.FALSE);
    }
}

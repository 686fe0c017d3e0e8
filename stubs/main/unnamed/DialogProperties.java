package unnamed;

/**
 * Stand-in for Compose UI's DialogProperties in its default-argument form (mask, dismissOnBackPress,
 * dismissOnClickOutside): kept values; nothing here dismisses a dialog.
 */
public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public DialogProperties(int mask, boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }
}

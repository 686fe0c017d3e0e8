package unnamed;

/** Stand-in for Compose Material's ButtonColors: colors a button would be drawn in. */
public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;

    public ButtonColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}

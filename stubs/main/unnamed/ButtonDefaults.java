package unnamed;

/** Stand-in for Compose Material's ButtonDefaults (renamed: n10): the object and buttonColors(...). */
public final class ButtonDefaults {
    public static final p43 a = new p43();

    private ButtonDefaults() {
    }

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int defaults) {
        return new ButtonColors(containerColor, contentColor);
    }
}

package unnamed;

/** Stand-in for Compose Material's HorizontalDivider (renamed: DividerComposables.drawDivider): a line, which shows nothing here. */
public final class DividerComposables {
    private DividerComposables() {
    }

    public static void drawDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    }
}

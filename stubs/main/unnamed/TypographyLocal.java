package unnamed;

/** Stand-in for Compose Material's LocalTypography (renamed: TypographyLocal.KEY, LocalTypography.key): the theme's type scale. */
public final class TypographyLocal {
    public static final CompositionLocal KEY = new CompositionLocal(() -> TypographySet.DEFAULT);

    private TypographyLocal() {
    }
}

package unnamed;

/**
 * Stand-in for Compose foundation's WindowInsetsSides.Companion (renamed: InsetsSideFlags): the side
 * masks as LimitInsets (InsetsSidesFilter) reads them (left 4 in Ltr / 1 in Rtl, right 8 / 2), and
 * its toString helper.
 */
public final class InsetsSideFlags {
    public static final int Start = 4 | 2;
    public static final int Left = 4 | 1;
    public static final int End = 8 | 1;
    public static final int Right = 8 | 2;

    private InsetsSideFlags() {
    }

    public static void appendSide(String side, StringBuilder names) {
        if (names.length() > 0) {
            names.append('+');
        }
        names.append(side);
    }
}

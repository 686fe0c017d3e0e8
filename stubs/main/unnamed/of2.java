package unnamed;

/** Stand-in for Compose foundation's LimitInsets (WindowInsets.only(sides)): the insets and the sides kept. */
public final class of2 {
    public final Object insets;
    public final int sides;

    public of2(Object insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }
}

package unnamed;

/** Stand-in for Compose foundation's Modifier.background (renamed: NumberConverter.a/background, vn2.a); nothing is drawn. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier;
    }
}

package unnamed;

/** Stand-in for Compose foundation's consumeWindowInsets(paddingValues) element (renamed: m43); nothing is laid out. */
public final class m43 implements Modifier {
    public final Object paddings;

    public m43(Object paddings) {
        this.paddings = paddings;
    }
}

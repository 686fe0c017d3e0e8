package unnamed;

/** Stand-in for Compose UI's Shape: a name; nothing is drawn. */
public final class ShapeSpec {
    final String name;

    public ShapeSpec(String name) {
        this.name = name;
    }
}

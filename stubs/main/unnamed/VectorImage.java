package unnamed;

/**
 * Stand-in for Compose UI's ImageVector (renamed: VectorImage): its name only; with no renderer the
 * path is not kept, and an Icon of it shows just its content description.
 */
public final class VectorImage {
    public final String name;

    VectorImage(String name) {
        this.name = name;
    }
}

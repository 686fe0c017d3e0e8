package unnamed;

/** Stand-in for Compose UI's Painter of a drawable resource: which drawable; nothing is drawn. */
public final class ResourcePainter {
    public final int id;
    public final String name;

    ResourcePainter(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

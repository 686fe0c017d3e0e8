package unnamed;

/** A place that a logger device stands for (type 4 devices), named by the device's nickname. */
public final class NamedPlace {
    public final int type;
    public final long id;
    public final String name;

    public NamedPlace(int type, long id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}

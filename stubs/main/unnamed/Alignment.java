package unnamed;

/** Stand-in for Compose UI's Alignment (and its Horizontal/Vertical kinds): a name; nothing is placed. */
public final class Alignment {
    final String name;

    Alignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package unnamed;

/** One choice of a selection dropdown: the name shown and the id it selects. */
public final class DropdownOption {
    public final String name;
    public final Object id;

    public DropdownOption(String name, Object id) {
        this.name = name;
        this.id = id;
    }
}

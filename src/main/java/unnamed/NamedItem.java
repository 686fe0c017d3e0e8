package unnamed;

/** A name with its value, kept once per value. */
public final class NamedItem {
    public String name;
    public String value;
}

package unnamed;

/** A food waste reason; index is the row's position in the server's list. */
public final class Reason {
    public int index;
    public int id;
    public String reason;
}

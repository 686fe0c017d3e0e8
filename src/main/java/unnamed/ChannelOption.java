package unnamed;

/** A member of the company (get_sample_v2's members); index is the row's position in the server's list. */
public final class ChannelOption {
    public int index;
    public int id;
    public String name;
}

package unnamed;

/** An origin or destination of a transport route; index is the row's position in the server's list. */
public final class RoutePlace {
    public int id;
    public String name;
    public int index;
}

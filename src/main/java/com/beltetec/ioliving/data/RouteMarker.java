package com.beltetec.ioliving.data;

/**
 * An origin or destination of a delivery route; position is its index in the server's list.
 */
public class RouteMarker {
    public int id;
    public String name;
    public int position;
}

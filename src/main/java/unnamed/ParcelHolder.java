/*
 * Wraps a single Event, fixed at construction.
 */
package unnamed;

public final class ParcelHolder {
    public final Event data;

    public ParcelHolder(Event data) {
        this.data = data;
    }
}

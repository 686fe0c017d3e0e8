/*
 * A mutable holder of an index and three boolean flags.
 */
package unnamed;

public final class ItemState {
    public int index;
    public boolean isEnabled;
    public boolean isExpanded;
    public boolean isSelected;
}

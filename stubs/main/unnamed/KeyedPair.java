/*
 * Holds a column's vertical arrangement and horizontal alignment, equal and hashed by both values.
 */
package unnamed;

/** Stand-in for Compose foundation's Column measure policy (ColumnMeasurePolicy), as ThemeDefaults remembers it; nothing is measured. */
public final class KeyedPair {
    public final Object verticalArrangement;
    public final Object horizontalAlignment;

    public KeyedPair(Object verticalArrangement, Object horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyedPair && java.util.Objects.equals(((KeyedPair) other).verticalArrangement, verticalArrangement)
                && java.util.Objects.equals(((KeyedPair) other).horizontalAlignment, horizontalAlignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(verticalArrangement, horizontalAlignment);
    }
}

/*
 * Pairs packed dimension values for the first line and the remaining lines; DEFAULT is built from
 * 0 for both. Equality goes through PackedUnit.areEqual, the hash is 31 times the first-line hash
 * plus the rest-line hash, and toString prints each value via PackedUnit.describe.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent DEFAULT;
    public final long firstLine;
    public final long restLine;

    static {
        DEFAULT = new TextIndent(DimensionUnits.fromInt(0), DimensionUnits.fromInt(0));
    }

    public TextIndent(final long firstLine, final long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof TextIndent && PackedUnit.areEqual(this.firstLine, ((TextIndent)o).firstLine) && PackedUnit.areEqual(this.restLine, ((TextIndent)o).restLine));
    }

    @Override
    public final int hashCode() {
        final UnitType[] types = PackedUnit.TYPES;
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + PackedUnit.describe(this.firstLine) + ", restLine=" + PackedUnit.describe(this.restLine) + ")";
    }
}

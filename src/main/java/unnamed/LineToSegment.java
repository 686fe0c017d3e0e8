/*
 * An immutable line-to path segment that holds an end point and passes segment kind 3 to
 * PathSegment.
 */
package unnamed;

public final class LineToSegment extends PathSegment {
    public final float x;
    public final float y;

    public LineToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LineToSegment)) return false;

        LineToSegment that = (LineToSegment) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(x, that.x) == 0 &&
                Float.compare(y, that.y) == 0;
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(x);
        hash = 31 * hash + Float.hashCode(y);
        return hash;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.finish(new StringBuilder("LineTo(x=").append(x).append(", y="), y, ')');
    }
}

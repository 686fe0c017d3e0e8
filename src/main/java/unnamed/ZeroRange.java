/*
 * Stateless value in which every instance equals every other, hashing as two 0.0f floats combined
 * by 31 and printing as 0.0..0.0.
 */
package unnamed;

public final class ZeroRange {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ZeroRange;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + (Float.hashCode(0.0f) * 31);
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}

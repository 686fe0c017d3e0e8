/*
 * Wraps a single float, with equality and hashing based only on that float. The remaining terms
 * compare or hash fixed zeros, so they never change the result.
 */
package unnamed;

import java.util.Objects;

public final class ScaleValue {
    public final float value;

    public ScaleValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof ScaleValue)) {
            return false;
        }
        ScaleValue scaleValue = (ScaleValue) o;
        // Objects.equals boxes the floats and uses Float.equals, so two NaN values are equal,
        // while 0.0f and -0.0f are not.
        return Objects.equals(0.0f, 0.0f) && Objects.equals(0.0f, 0.0f) && Objects.equals(0.0f, 0.0f) && Objects.equals(this.value, scaleValue.value) && Objects.equals(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode is used for value here too, so equal values always give equal hashes,
        // even for NaN.
        return Float.hashCode(0.0f) + HashHelpers.combineFloat(this.value, HashHelpers.combineFloat(0.0f, HashHelpers.combineFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}

/*
 * Float wrapper whose equality and hash ignore the stored value.
 */
package unnamed;

public final class SizeValue {
    public final float value;

    public SizeValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SizeValue)) {
            return false;
        }

        // Every approxEquals call compares constant zeros, so the result never depends on either
        // value, and any two SizeValue instances get the same answer.
        if (!FloatEquality.approxEquals(0.0f, 0.0f) ||
                !FloatEquality.approxEquals(0.0f, 0.0f) ||
                !FloatEquality.approxEquals(0.0f, 0.0f) ||
                !FloatEquality.approxEquals(0.0f, 0.0f) ||
                !FloatEquality.approxEquals(0.0f, 0.0f)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Built from constants only, so all instances share one hash, which keeps hashCode
        // consistent with equals.
        int result = Float.hashCode(0.0f) * 31;
        result = HashHelpers.combineHash(0.0f, result, 31);
        result = HashHelpers.combineHash(0.0f, result, 31);
        result = HashHelpers.combineHash(0.0f, result, 31);
        return Float.hashCode(0.0f) + result;
    }
}

package unnamed;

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
        return FloatComparison.isEqual(0.0f, 0.0f) && FloatComparison.isEqual(0.0f, 0.0f) && FloatComparison.isEqual(0.0f, 0.0f) && FloatComparison.isEqual(this.value, scaleValue.value) && FloatComparison.isEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + HashingHelper.hashFloat(this.value, HashingHelper.hashFloat(0.0f, HashingHelper.hashFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}

package unnamed;

/** A device's conversion: the id the app files its function under, and the function. */
public final class Conversion {
    public final int typeId;
    public final ConversionFunction function;

    public Conversion(int typeId, ConversionFunction function) {
        this.typeId = typeId;
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Conversion && this.typeId == ((Conversion) other).typeId
                && this.function.equals(((Conversion) other).function);
    }

    @Override
    public final int hashCode() {
        return this.typeId * 31 + this.function.hashCode();
    }
}

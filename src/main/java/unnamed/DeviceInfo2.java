/*
 * Immutable manufacturer and model pair with value equality, a matching hash and a readable
 * string.
 */
package unnamed;

public final class DeviceInfo2 {
    public final String manufacturer;
    public final String model;

    public DeviceInfo2(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeviceInfo2) && this.manufacturer.equals(((DeviceInfo2) obj).manufacturer) && this.model.equals(((DeviceInfo2) obj).model);
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the manufacturer hash plus the model hash, so equal pairs always
        // hash alike.
        return this.model.hashCode() + (this.manufacturer.hashCode() * 31);
    }

    public final String toString() {
        // The text ends with the model and a closing parenthesis.
        return FragmentEffectUtils.appendStringAndChar(new StringBuilder("DeviceInfo(manufacturer=").append(this.manufacturer).append(", model="), this.model, ')');
    }
}

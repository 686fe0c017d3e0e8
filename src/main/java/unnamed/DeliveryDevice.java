/*
 * Immutable value type for a delivery device with an id, nickname and integer type. Equality and
 * hashing use all three fields.
 */
package unnamed;

public final class DeliveryDevice {
    public final long id;
    public final String nickname;
    public final int type;

    public DeliveryDevice(int type, long id, String nickname) {
        this.id = id;
        this.nickname = nickname;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryDevice)) {
            return false;
        }
        DeliveryDevice deliveryDevice = (DeliveryDevice) obj;
        // nickname must be non-null, or this comparison throws NullPointerException.
        return this.id == deliveryDevice.id && this.nickname.equals(deliveryDevice.nickname) && this.type == deliveryDevice.type;
    }

    @Override
    public final int hashCode() {
        // Combines id, then nickname, then type with multiplier 31, so equal devices always get
        // equal hashes.
        return Integer.hashCode(this.type) + HashHelpers.hashString(Long.hashCode(this.id) * 31, this.nickname, 31);
    }

    @Override
    public final String toString() {
        return "DeliveryDevice(id=" + this.id + ", nickname=" + this.nickname + ", type=" + this.type + ")";
    }
}

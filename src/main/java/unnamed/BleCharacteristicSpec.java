package unnamed;

import java.util.UUID;

/**
 * A characteristic a protocol binds, with bits saying what to do with it once found: 0x1 read it,
 * 0x2 it notifies, 0x8 switch its notifications on.
 */
public final class BleCharacteristicSpec {
    public final String name;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final byte properties;

    public BleCharacteristicSpec(String name, UUID serviceUuid, UUID characteristicUuid, int properties) {
        this.name = name;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.properties = (byte) properties;
    }

    @Override
    public String toString() {
        return name + " (" + serviceUuid + ":" + characteristicUuid + ")";
    }
}

package unnamed;

import java.util.UUID;

/** Service and descriptor UUIDs of the BLE devices: the Bluetooth SIG ones and ETI's own. */
public final class GattUuids {
    public static final UUID genericAccessServiceUuid = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID genericAttributeServiceUuid = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    public static final UUID deviceInfoServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID batteryServiceUuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID cccdUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** ETI's service, the common base of its characteristics 45544942-4c55-4554-4845-524db87ad7xx. */
    public static final UUID etiServiceUuid = UUID.fromString("45544942-4c55-4554-4845-524db87ad700");
    /** The DishTemp Blue service and its protocol are not in this tree. */
    public static final UUID dishtempServiceUuid = null;

    private GattUuids() {}
}

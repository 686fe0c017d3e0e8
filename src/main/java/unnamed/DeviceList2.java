package unnamed;

import java.util.List;

/** The device datasets of a get_device_details.php answer. */
public final class DeviceList2 {
    public final List devices;

    public DeviceList2(List devices) {
        this.devices = devices;
    }
}

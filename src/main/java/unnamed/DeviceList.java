package unnamed;

import java.util.List;

/** A list of devices as a fetch returns it. */
public final class DeviceList {
    public final List items;

    public DeviceList(List items) {
        this.items = items;
    }
}

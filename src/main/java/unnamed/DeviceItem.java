package unnamed;

import java.util.Objects;

/** One row of the temperature screen's device choice: type (2 an ETI probe, -1 manual input), id and name. */
public final class DeviceItem {
    public final int type;
    public final long id;
    public final String name;

    public DeviceItem(int type, long id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceItem && type == ((DeviceItem) other).type && id == ((DeviceItem) other).id
                && Objects.equals(name, ((DeviceItem) other).name);
    }

    @Override
    public int hashCode() {
        return (type * 31 + Long.hashCode(id)) * 31 + Objects.hashCode(name);
    }
}

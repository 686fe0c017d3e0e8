package unnamed;

import java.util.Objects;

/** A Lumitester the scan found: the name it advertises and its Bluetooth address. */
public final class SelectedItem {
    public final String name;
    public final String address;

    public SelectedItem(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedItem && Objects.equals(name, ((SelectedItem) other).name)
                && Objects.equals(address, ((SelectedItem) other).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name) * 31 + Objects.hashCode(address);
    }
}

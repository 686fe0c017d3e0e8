package unnamed;

/** Event: the logger tapped reports a fault; its name and address for the dialog. */
public final class NamedDevice {
    public final String name;
    public final String address;

    public NamedDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}

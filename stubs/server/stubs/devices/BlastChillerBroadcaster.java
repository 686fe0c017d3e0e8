/*
 * Stand-in for a blast chiller's temperature probe: it advertises its live reading under
 * manufacturer id 414 (0x019E) in frames of 0x99 0x37 and the raw thermistor reading (two bytes,
 * big-endian), on the same curve as the loggers' (LoggerBroadcaster).
 */
package stubs.devices;

public final class BlastChillerBroadcaster {
    public final String address;
    public final String name;

    public BlastChillerBroadcaster(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** Advertises the reading once, now. */
    public void broadcast(double degrees, int rssi) {
        int raw = LoggerBroadcaster.rawReading(degrees);
        Advertiser.advertise(address, name, 414, new byte[] {(byte) 0x99, 0x37, (byte) (raw >> 8), (byte) raw}, rssi);
    }
}

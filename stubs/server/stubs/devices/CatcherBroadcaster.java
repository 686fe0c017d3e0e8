/*
 * Stand-in for a catcher (instant temperature sensor) or a scale advertising under manufacturer id
 * 0x019E. Frames are 27 bytes with the frame id first: an instant frame (4) carries the current
 * temperature and eight older ones in little-endian tenths of a degree and the battery at byte 23;
 * a dynamic frame (9) carries fields of an id and a big-endian value, here id 0x0C with the scale's
 * raw reading in thousandths, and the battery at byte 23.
 */
package stubs.devices;

public final class CatcherBroadcaster {
    public final String address;
    public final String name;

    public CatcherBroadcaster(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** historyNewestFirst: up to eight earlier readings. */
    public static byte[] instantFrame(double degrees, int battery, double... historyNewestFirst) {
        byte[] frame = new byte[27];
        frame[0] = 4;
        putTenths(frame, 2, degrees);
        for (int i = 0; i < 8 && i < historyNewestFirst.length; i++) {
            putTenths(frame, 4 + i * 2, historyNewestFirst[i]);
        }
        frame[23] = (byte) battery;
        return frame;
    }

    public static byte[] dynamicFrame(double rawReading, int battery) {
        byte[] frame = new byte[27];
        frame[0] = 9;
        frame[1] = 0x0C;
        int thousandths = (int) Math.round(rawReading * 1000);
        frame[2] = (byte) (thousandths >> 8);
        frame[3] = (byte) thousandths;
        frame[4] = (byte) 0xFF; // no more fields
        frame[23] = (byte) battery;
        return frame;
    }

    public void broadcast(byte[] frame, int rssi) {
        Advertiser.advertise(address, name, 0x019E, frame, rssi);
    }

    private static void putTenths(byte[] frame, int at, double degrees) {
        int tenths = (int) Math.round(degrees * 10);
        frame[at] = (byte) tenths;
        frame[at + 1] = (byte) (tenths >> 8);
    }
}

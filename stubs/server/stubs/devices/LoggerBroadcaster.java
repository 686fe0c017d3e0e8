/*
 * Stand-in for a temperature logger (dishwasher, oven or transport logger): it advertises its
 * reading history under manufacturer id 414 (0x019E) in packets of 0x99 0x3D, measurement interval
 * and time since the last measurement (seconds, big-endian), battery (0-255), packet number and
 * last packet number (one nibble each), then one raw thermistor byte per reading, newest first.
 */
package stubs.devices;

import android.os.Handler;
import android.os.Looper;

public final class LoggerBroadcaster {
    /** Raw bytes per packet, so that a packet fits a legacy advertisement. */
    public static final int BYTES_PER_PACKET = 16;

    /** The thermistor's curve: degrees to raw reading in 5-degree steps; raw falls as it warms. */
    private static final int[][] CURVE = {
        {-35, 248}, {-30, 245}, {-25, 242}, {-20, 238}, {-15, 233}, {-10, 227}, {-5, 220}, {0, 212},
        {5, 202}, {10, 191}, {15, 179}, {20, 166}, {25, 152}, {30, 139}, {35, 125}, {40, 112},
        {45, 100}, {50, 88}, {55, 78}, {60, 69}, {65, 60}, {70, 53}, {75, 46}, {80, 40}, {85, 35},
        {90, 31}, {95, 27}, {100, 23}, {105, 20}, {110, 18}, {115, 16}, {120, 14}, {125, 12},
        {130, 11}, {135, 10}, {140, 9}, {145, 8}, {150, 7}};

    public final String address;
    public final String name;
    public final int interval;
    public final int secondsSinceLast;
    public final int battery;
    private final byte[] raw;

    /** degreesNewestFirst: one reading per interval, the first taken secondsSinceLast ago. */
    public LoggerBroadcaster(String address, String name, int interval, int secondsSinceLast, int battery, double... degreesNewestFirst) {
        this.address = address;
        this.name = name;
        this.interval = interval;
        this.secondsSinceLast = secondsSinceLast;
        this.battery = battery;
        raw = new byte[degreesNewestFirst.length];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) rawReading(degreesNewestFirst[i]);
        }
    }

    public int packetCount() {
        return Math.max(1, (raw.length + BYTES_PER_PACKET - 1) / BYTES_PER_PACKET);
    }

    /** The manufacturer data of packet number (0 holds the newest readings). */
    public byte[] packet(int number) {
        int from = number * BYTES_PER_PACKET;
        int to = Math.min(raw.length, from + BYTES_PER_PACKET);
        byte[] data = new byte[8 + Math.max(0, to - from)];
        data[0] = (byte) 0x99;
        data[1] = 0x3D;
        data[2] = (byte) (interval >> 8);
        data[3] = (byte) interval;
        data[4] = (byte) (secondsSinceLast >> 8);
        data[5] = (byte) secondsSinceLast;
        data[6] = (byte) battery;
        data[7] = (byte) (number << 4 | packetCount() - 1);
        System.arraycopy(raw, from, data, 8, to - from);
        return data;
    }

    /**
     * Advertises every packet once, in order, one a second (the first now) on the main looper, as
     * a logger rotates its packets.
     */
    public void broadcast(int rssi) {
        Handler radio = new Handler(Looper.getMainLooper());
        for (int i = 0; i < packetCount(); i++) {
            int number = i;
            radio.postDelayed(() -> Advertiser.advertise(address, name, 414, packet(number), rssi), 1000L * i);
        }
    }

    static int rawReading(double degrees) {
        for (int i = 0; i < CURVE.length - 1; i++) {
            if (degrees <= CURVE[i + 1][0]) {
                double ratio = (degrees - CURVE[i][0]) / (CURVE[i + 1][0] - CURVE[i][0]);
                return (int) Math.round(CURVE[i][1] - ratio * (CURVE[i][1] - CURVE[i + 1][1]));
            }
        }
        return CURVE[CURVE.length - 1][1];
    }
}

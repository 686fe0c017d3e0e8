package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a logger's history packets (manufacturer 414: 0x99 0x3D, interval and seconds since the
 * newest reading as big-endian 16-bit values, battery 0-255, packet number and last packet number
 * as nibbles, then one raw byte per reading, newest first) into its list entry.
 */
public final class ItemUpdater {
    private ItemUpdater() {
    }

    /** Whether the entry holds readings with a known time, the ones worth keeping. */
    public static boolean hasMeasurement(LoggerItem item) {
        return !item.temperatureMeasurements.isEmpty() && item.lastMeasurementTimestamp > 0L;
    }

    /**
     * The entry with one more packet: a packet number seen before replaces its bytes. A set with
     * another last packet number starts over, and a longer one also forgets the readings and the
     * tracking window. Once every packet of the set is in, the whole history is put together.
     * nowSeconds is the wall clock; scanMillis the epoch millis the packet was heard.
     */
    public static LoggerItem applyPayload(LoggerItem item, byte[] payload, long nowSeconds, long scanMillis) {
        int interval = (payload[2] & 0xFF) << 8 | payload[3] & 0xFF;
        int sinceNewest = (payload[4] & 0xFF) << 8 | payload[5] & 0xFF;
        int battery = (payload[6] & 0xFF) * 100 / 255;
        int packet = (payload[7] & 0xF0) >> 4;
        int lastPacket = payload[7] & 0x0F;
        List measurements = item.temperatureMeasurements;
        int received = item.packetsReceived;
        long trackingStarted = item.trackingStarted;
        long trackingStopped = item.trackingStopped;
        if (item.totalPackets != lastPacket) {
            received = 0;
            if (item.totalPackets < lastPacket) {
                measurements = new ArrayList();
                trackingStarted = 0L;
                trackingStopped = 0L;
            }
        }
        ArrayList<ManufacturerRecord> records = new ArrayList<>();
        for (Object record : measurements) {
            if (((ManufacturerRecord) record).type != packet) {
                records.add((ManufacturerRecord) record);
            }
        }
        records.add(new ManufacturerRecord(packet, Arrays.copyOfRange(payload, 8, payload.length)));
        records.sort((a, b) -> Integer.compare(a.type, b.type));
        long firstPacket = received == 0 ? nowSeconds : item.firstPacketTimeStamp;
        received |= 1 << packet;
        boolean all = received == (1 << lastPacket + 1) - 1;
        long newest = scanMillis / 1000L - sinceNewest;
        HistoryAssembly history = item.historyAssembly;
        if (all) {
            int size = 0;
            for (ManufacturerRecord record : records) {
                size += record.data.length;
            }
            byte[] bytes = new byte[size];
            int offset = 0;
            for (ManufacturerRecord record : records) {
                System.arraycopy(record.data, 0, bytes, offset, record.data.length);
                offset += record.data.length;
            }
            history = new HistoryAssembly(bytes, newest);
        }
        return new LoggerItem(item.address, item.deviceName, item.rssi, item.temperature, interval, sinceNewest, newest, battery,
                records, lastPacket, received, all, trackingStarted, trackingStopped, item.dataSend, nowSeconds,
                item.temperatureHighLimit, item.temperatureLowLimit, item.accepted, item.comment, item.person, item.newDevice,
                item.shouldDisplay, item.conversionId, firstPacket, nowSeconds, all ? nowSeconds - firstPacket : 0L, item.inactive,
                item.deviceNickname, item.lastSync, item.numberOfMeasurements, item.isFaulty, item.isPowerSave, history);
    }
}

/*
 * Feeds packets from a simulated logger into ItemUpdater.applyPayload and checks the LoggerItem it
 * returns. empty() is the starting entry, and each result is passed into the next call, so packet
 * counts and the partial history move forward through the returned items. The current time is
 * given twice, in seconds and the same instant in milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import stubs.devices.LoggerBroadcaster;

/** A logger's history packets read into its list entry, as the logger screen receives them. */
public class ItemUpdaterTest {

    private static LoggerItem empty() {
        return new LoggerItem("F0:A1:B2:00:00:02", "", -60, 0.0F, 0, 0, 0L, 0, new ArrayList(), 0, 0, false, 0L, 0L, false,
                0L, 150.0F, -35.0F, null, "", "", false, true, 1, 0L, 0L, 0L, false, "Dishwasher", 0L, 0, false, false, null);
    }

    @Test
    public void historyIsPutTogetherOnceEveryPacketIsInAndASetOfOtherLengthStartsOver() {
        double[] degrees = new double[20];
        for (int i = 0; i < degrees.length; i++) {
            degrees[i] = 60 - i;
        }
        // 20 readings a minute apart, the newest 90 s old: packets 0 (16 readings) and 1 (4).
        LoggerBroadcaster logger = new LoggerBroadcaster("F0:A1:B2:00:00:02", "Dishwasher", 60, 90, 204, degrees);
        // Packet 1 arrives first and sets the battery and the newest measurement time, 1_000_000 −
        // 90 = 999_910, but the history waits for packet 0.
        LoggerItem item = ItemUpdater.applyPayload(empty(), logger.packet(1), 1_000_000L, 1_000_000_000L);
        assertFalse(item.allPacketsReceived);
        assertNull(item.historyAssembly);
        assertEquals(80, item.batteryLevel);
        assertEquals(999_910L, item.lastMeasurementTimestamp);
        assertTrue(ItemUpdater.hasMeasurement(item));

        // With packet 0 in, all packets are received and the receive time is 1_000_004 − 1_000_000
        // = 4. Packet 0's 16 readings come first, so packet 1's data starts at index 16.
        item = ItemUpdater.applyPayload(item, logger.packet(0), 1_000_004L, 1_000_004_000L);
        assertTrue(item.allPacketsReceived);
        assertEquals(4L, item.timeToReceiveAllPackets);
        assertEquals(0, ((ManufacturerRecord) item.temperatureMeasurements.get(0)).type);
        byte[] history = item.historyAssembly.history;
        assertEquals(20, history.length);
        assertEquals(logger.packet(0)[8], history[0]);
        assertEquals(logger.packet(1)[8], history[16]);

        // The logger starts a new, longer set: the readings held so far no longer belong to it.
        LoggerBroadcaster longer = new LoggerBroadcaster("F0:A1:B2:00:00:02", "Dishwasher", 60, 30, 204, new double[40]);
        // A packet from a 40-reading set drops the earlier readings, leaving only this packet's
        // measurement, and the set counts as incomplete again.
        item = ItemUpdater.applyPayload(item, longer.packet(2), 1_000_010L, 1_000_010_000L);
        assertEquals(1, item.temperatureMeasurements.size());
        assertEquals(4, item.packetsReceived);
        assertFalse(item.allPacketsReceived);
    }
}

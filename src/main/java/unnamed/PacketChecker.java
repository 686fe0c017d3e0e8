package unnamed;

/** Whether a logger's history came in whole: every packet of its set, as the history is read. */
public final class PacketChecker {
    private PacketChecker() {
    }

    public static boolean isComplete(LoggerItem item) {
        return PaddingKt.isValidPacketList(item.totalPackets, item.temperatureMeasurements);
    }
}

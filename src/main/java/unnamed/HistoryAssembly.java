package unnamed;

import java.util.Arrays;

/**
 * A logger's whole reading history, put together once every packet of a set has arrived: the raw
 * bytes newest first, one per interval, and the epoch seconds of the newest.
 */
public final class HistoryAssembly {
    public final byte[] history;
    public final long newest;

    public HistoryAssembly(byte[] history, long newest) {
        this.history = history;
        this.newest = newest;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof HistoryAssembly && this.newest == ((HistoryAssembly) other).newest
                && Arrays.equals(this.history, ((HistoryAssembly) other).history);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.history) * 31 + Long.hashCode(this.newest);
    }
}

package unnamed;

import java.util.Comparator;

/** The app's comparators, chosen by kind. */
public final class SampleFilter implements Comparator {
    public final byte kind;

    public SampleFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 17:
                // A logger's history packets by number, the newest readings first.
                return Integer.compare(((ManufacturerRecord) first).type, ((ManufacturerRecord) second).type);
            default:
                // 14: stored error reports, oldest first, so the store drops the oldest when full.
                return Long.compare(((CacheRecord) first).timestamp, ((CacheRecord) second).timestamp);
        }
    }
}

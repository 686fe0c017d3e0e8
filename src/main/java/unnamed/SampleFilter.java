package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

/** The app's comparators, chosen by kind, and (kind 27) the chart's filter of its samples. */
public final class SampleFilter implements Comparator, Function1 {
    public final byte kind;

    public SampleFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 9:
                // The blast chilling list's finished events, the latest to end first.
                return Long.compare(((BlastChillingRecord) second).endTime, ((BlastChillingRecord) first).endTime);
            case 17:
                // A logger's history packets by number, the newest readings first.
                return Integer.compare(((ManufacturerRecord) first).type, ((ManufacturerRecord) second).type);
            case 28:
                // A conversion table's (degrees, scaled value) entries by degrees, coldest first.
                return Float.compare(((Number) ((kotlin.Pair) first).getFirst()).floatValue(), ((Number) ((kotlin.Pair) second).getFirst()).floatValue());
            default:
                // 14: stored error reports, oldest first, so the store drops the oldest when full.
                return Long.compare(((CacheRecord) first).timestamp, ((CacheRecord) second).timestamp);
        }
    }

    /** Kind 27: the chart keeps the samples whose conversion gave a number. */
    @Override
    public final Object invoke(Object sample) {
        return !Float.isNaN(((Sample) sample).value);
    }
}

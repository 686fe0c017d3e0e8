/*
 * Calls UiComponents.RecordCard again with the record, time and running flag captured when the
 * card was first drawn. Compose can then recompose that card alone. The second argument passed to
 * invoke is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.RecordCard: the same call again. */
public final class RecordBoxRestart implements Function2 {
    public final BlastChillingRecord record;
    public final long currentTime;
    public final boolean running;
    public final int changed;

    public RecordBoxRestart(BlastChillingRecord record, long currentTime, boolean running, int changed) {
        this.record = record;
        this.currentTime = currentTime;
        this.running = running;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored flags get their lowest bit set and pass through updateChangedFlags before
        // they are reused.
        UiComponents.RecordCard(record, currentTime, running, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one drawRecordItem call and, when invoked with a composer, makes that
 * call again; the second argument is not read, because the flags come from the stored changed
 * value.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts a running blast chilling event's card with the same arguments. */
public final class bc implements Function2 {
    public final BlastChillingRecord record;
    public final ArrayList categories;
    public final boolean showDeviceName;
    /**
     * The time given to the first call; a rerun passes the same value, not a fresh clock reading.
     */
    public final long now;
    public final Function0 onClick;
    public final int changed;

    public bc(BlastChillingRecord record, ArrayList categories, boolean showDeviceName, long now, Function0 onClick, int changed) {
        this.record = record;
        this.categories = categories;
        this.showDeviceName = showDeviceName;
        this.now = now;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changed | 1 sets the lowest bit, so a stored 6 goes in as 7 before updateChangedFlags.
        ReadingComposables.drawRecordItem(record, categories, showDeviceName, now, onClick, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

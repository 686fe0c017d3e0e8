/*
 * Keeps the arguments of one drawStatusItem call and repeats that call with the composer given to
 * invoke; unlike the running card's restart, no time argument is stored.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a finished blast chilling event's card with the same arguments (kind 0 after an unknown
 * status code, kind 1 after the card).
 */
public final class iw implements Function2 {
    public final BlastChillingRecord record;
    public final ArrayList categories;
    public final boolean showDeviceName;
    public final Function0 onClick;
    public final int changed;
    /**
     * kind is stored only; invoke does the same thing for every value.
     */
    public final byte kind;

    public iw(BlastChillingRecord record, ArrayList categories, boolean showDeviceName, Function0 onClick, int changed, byte kind) {
        this.record = record;
        this.categories = categories;
        this.showDeviceName = showDeviceName;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags passed in are ignored; the stored changed has its lowest bit set, so 2 becomes
        // 3.
        ReadingComposables.drawStatusItem(record, categories, showDeviceName, onClick, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

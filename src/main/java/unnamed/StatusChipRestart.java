/*
 * Keeps the arguments of one StatusChip call so the same chip can be drawn again with the same
 * values when it is invalidated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.StatusChip: the same call again. */
public final class StatusChipRestart implements Function2 {
    public final String data;
    public final String token;
    public final int status;
    public final boolean active;
    public final int changed;

    public StatusChipRestart(String data, String token, int status, boolean active, int changed) {
        this.data = data;
        this.token = token;
        this.status = status;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Uses the composer it is given but ignores changedArg; the stored flags, with the lowest
        // bit set, go through updateChangedFlags instead.
        UiComponents.StatusChip(data, token, status, active, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

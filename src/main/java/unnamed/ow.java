/*
 * Restarts drawNotificationList with the arguments of its last call when Compose recomposes that
 * scope; the incoming flags are ignored in favour of the stored changed value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the blast chilling list with the same arguments. */
public final class ow implements Function2 {
    public final boolean loading;
    public final String message;
    public final List records;
    public final List samples;
    public final ArrayList categories;
    public final DataHandler dataHandler;
    public final Function0 onBack;
    public final Function1 onSelect;
    /**
     * The change flags of the original call, kept so the restart can pass them on.
     */
    public final int changed;

    public ow(boolean loading, String message, List records, List samples, ArrayList categories, DataHandler dataHandler,
            Function0 onBack, Function1 onSelect, int changed) {
        this.loading = loading;
        this.message = message;
        this.records = records;
        this.samples = samples;
        this.categories = categories;
        this.dataHandler = dataHandler;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Setting bit 0 before updateChangedFlags marks the call as forced, and shouldExecute
        // receives changed & 1, so the restarted list runs instead of skipping.
        ReadingComposables.drawNotificationList(loading, message, records, samples, categories, dataHandler, onBack, onSelect, (Composer) composer,
                RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chart's accept (kind 0) and reject (kind 1) buttons: they open the comment dialog for the logger. */
public final class ItemStateAction implements Function0 {
    public final LoggerItem entry;
    public final MutableState confirmState;
    public final byte kind;

    public ItemStateAction(LoggerItem entry, MutableState confirmState, byte kind) {
        this.entry = entry;
        this.confirmState = confirmState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        confirmState.setValue(new Pair(entry, kind == 0));
        return Unit.INSTANCE;
    }
}

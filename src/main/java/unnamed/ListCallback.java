package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** The comment dialog's chosen person (kind 15): a saved state that starts at the first member's name. */
public final class ListCallback implements Function0 {
    public final List names;
    public final byte kind;

    public ListCallback(List names, byte kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return StateUtils.createCompleted(CollectionsKt.firstOrNull(names));
    }
}

package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A picker's pick (kind 0 the status codes, 1 the categories): the picker hands the position of
 * the picked label, and the callback gets the item at that position, the labels being built in
 * the items' order.
 */
public final class SelectionListener implements Function1 {
    public final Function1 onSelect;
    public final List items;
    public final byte kind;

    public SelectionListener(Function1 onSelect, List items, byte kind) {
        this.onSelect = onSelect;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position) {
        this.onSelect.invoke(this.items.get((Integer) position));
        return Unit.INSTANCE;
    }
}

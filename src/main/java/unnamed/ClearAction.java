package unnamed;

import kotlin.jvm.functions.Function1;

/** The logger list's filters, by kind. 1: the loggers with the given item's address. */
public final class ClearAction implements Function1 {
    public final LoggerItem item;
    public final byte kind;

    public ClearAction(LoggerItem item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object other) {
        return ((LoggerItem) other).address.equals(this.item.address);
    }
}

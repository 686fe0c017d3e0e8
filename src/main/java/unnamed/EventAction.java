package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A home tile's click (kind 0 in the column, 1 in the grid): the module goes to the handler. */
public final class EventAction implements Function0 {
    public final Function1 handler;
    public final DeviceEvent event;
    public final byte kind;

    public EventAction(Function1 handler, DeviceEvent event, byte kind) {
        this.handler = handler;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        handler.invoke(event);
        return Unit.INSTANCE;
    }
}

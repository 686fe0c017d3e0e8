package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small callbacks merged into one class, picked by kind. 25: posts a step of UartService's
 * connection on the service's main handler after a delay (arguments: delay in ms, Runnable).
 */
public final class TextHandler implements Function2 {
    public final Object owner;
    public final byte kind;

    public TextHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 25: {
                UartService service = (UartService) owner;
                service.mainHandler.postDelayed((Runnable) second, ((Number) first).longValue());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("TextHandler kind " + kind);
        }
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound one-argument method reference, chosen by kind: 5 asks the Bluetooth recovery to recover
 * the device at an address, 6 selects a place of the temperature history (null for the list).
 */
public final class MethodReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public MethodReference(int arity, Object target, Class type, String name, String descriptor, int flags, byte kind) {
        super(arity, target, type, name, descriptor, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (kind == 5) {
            ((BluetoothRecoveryController) this.receiver).recover((String) argument);
        } else {
            ((HistoryViewModel) this.receiver).select((Long) argument);
        }
        return Unit.INSTANCE;
    }
}

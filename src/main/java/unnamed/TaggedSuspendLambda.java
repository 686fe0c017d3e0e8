package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;

public final class TaggedSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind;

    /**
     * kind chooses the branch in apply and invokeSuspend. arity goes to the superclass.
     */
    public TaggedSuspendLambda(int arity, Continuation completion, byte id) {
        super(arity, completion);
        this.kind = id;
    }

    @Override
    public final Object invoke(Object argument1, Object argument2, Object argument3) {
        byte flag = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (flag) {
            case 0: {
                final CoroutineScope s = (CoroutineScope) argument1;
                long v1 = ((FloatPacking) argument2).bits;
                Continuation c = (Continuation) argument3;

                new TaggedSuspendLambda(3, c, (byte) 0).invokeSuspend(unit);
                return unit;
            }

            case 1: {
                final CoroutineScope s = (CoroutineScope) argument1;
                ((Number) argument2).floatValue();
                Continuation c = (Continuation) argument3;

                new TaggedSuspendLambda(3, c, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                final GestureScope s = (GestureScope) argument1;
                long v1 = ((FloatPacking) argument2).bits;
                Continuation c = (Continuation) argument3;

                new TaggedSuspendLambda(3, c, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        final byte flag = this.kind;
        final Unit value = Unit.INSTANCE;
        switch (flag) {
            case 0: {
                ResultKt.throwOnFailure(result);
                return value;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                return value;
            }
            default: {
                ResultKt.throwOnFailure(result);
                return value;
            }
        }
    }
}

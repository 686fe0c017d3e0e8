/*
 * Wraps a one-argument callback and its argument as a two-argument suspend lambda. When a
 * coroutine runs it, the callback is called with the stored argument, and the callback's return
 * value becomes the block's result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A block run on another dispatcher. Kind 20 hands a status report's result (the HTTP code, or the
 * failure) to the report's callback.
 */
public final class DispatchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs that instance, so the original
        // stays unstarted and can be invoked again.
        return ((DispatchBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps first, second and kind and takes only the new continuation.
        return new DispatchBlock(this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the callback is never reached when the resumed
        // value carries an exception.
        ResultKt.throwOnFailure(result);
        // second must be a Function1; first is passed to it as is.
        return ((Function1) this.second).invoke(this.first);
    }
}

/*
 * Helpers that create, intercept and start coroutines over continuation objects. createCoroutine
 * and startCoroutineUninterceptedOrReturn both pick a lighter wrapper when the completion's
 * context is EmptyContext.INSTANCE and a context-carrying one otherwise. intercepted stores its
 * wrapped result on the continuation itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class CoroutineIntrinsics {
    public static final DensityImpl IDENTITY_SCALE = new DensityImpl(1.0f, 1.0f);

    public static Continuation2 createCoroutine(Continuation2 continuation, Continuation2 completion, Function2 function2) {
        function2.getClass();
        // A function that already extends BaseContinuationImpl builds its own continuation;
        // completion is passed to it before continuation.
        if (function2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) function2).create(completion, continuation);
        }
        CoroutineContextHolder context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new EmptyContextCoroutine(completion, continuation, function2);
        }
        return new ContextCoroutine(completion, context, function2, continuation);
    }

    public static Continuation2 intercepted(Continuation2 continuation) {
        continuation.getClass();
        ContinuationImpl continuationImpl;
        // Only ContinuationImpl instances are intercepted. Any other continuation, and any whose
        // intercepted field is already set, is returned without a lookup, so the interceptor
        // lookup runs only while that field is null.
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                // First call: wrap through the context's interceptor, if any, and cache the result.
                Interceptor interceptor = (Interceptor) continuationImpl.getContext().get(Alignments.INTERCEPTOR_KEY);
                Continuation2 result;
                if (interceptor != null) {
                    result = new InterceptedContinuation(interceptor, continuationImpl);
                } else {
                    result = continuationImpl;
                }
                continuationImpl.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    public static Object startCoroutineUninterceptedOrReturn(Function2 function2, Object obj, Continuation2 continuation) {
        function2.getClass();
        CoroutineContextHolder context = continuation.getContext();
        // No interceptor is applied here. The function is invoked directly and its return value
        // goes straight back to the caller.
        BaseContinuationImpl wrapper = context == EmptyContext.INSTANCE ? new EmptyContextWrapper(continuation) : new ContextWrapper(continuation, context);
        // Throws before the call if function2 is not a function of two arguments.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
        return function2.invoke(obj, wrapper);
    }
}

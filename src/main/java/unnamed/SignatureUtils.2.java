/*
 * Starts work tied to a lifecycle as a suspending call. A target state of INITIALIZED is refused:
 * an invalid-argument message is logged and null is returned. When lifecycle.o() gives DESTROYED,
 * Unit comes back at once. In any other case the block, lifecycle and state go into a
 * coroutineScope built around a ga object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleOwner;

// SignatureUtils' repeatOnLifecycle and repeatOnStarted, lifecycle-runtime-ktx's (library internals
// that nothing in the program calls), moved out of the build from SignatureUtils.
public abstract class SignatureUtils {
    public static final Object repeatOnLifecycle(tl0 lifecycle, re2 state, Function2 block, Continuation continuation) {
        if (state == re2.INITIALIZED) {
            AppLog.invalidArgument("repeatOnLifecycle cannot start work with" + " the INITIALIZED lifecycle state.");
            return null;
        }
        if (lifecycle.o() != re2.DESTROYED) {
            Object result = CoroutineScopeKt.coroutineScope(new ga(lifecycle, state, block, null, (byte) 8), continuation);
            // COROUTINE_SUSPENDED must reach the caller unchanged so that it suspends too; any
            // other result is turned into Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object repeatOnStarted(LifecycleOwner owner, Function2 block, Continuation continuation) {
        // This is repeatOnLifecycle with STARTED on owner.p(), with the result passed on in the
        // same way.
        Object repeatOnLifecycle = repeatOnLifecycle(owner.p(), re2.STARTED, block, continuation);
        return repeatOnLifecycle == CoroutineSingletons.COROUTINE_SUSPENDED ? repeatOnLifecycle : Unit.INSTANCE;
    }
}

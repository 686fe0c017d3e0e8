/*
 * Lazily creates, publishes and starts one LifecycleAwareObserver per owner's store, using an
 * AtomicReference compare-and-set so that concurrent callers settle on a single instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class SharedJobCache {
    public static final JobHolder EMPTY = new JobHolder(null, null, null);
    public static JobHolder cached;

    // Returns the stored observer, creating, publishing and starting one if none is stored yet.
    public static final LifecycleAwareObserver getOrStartJob(LifecycleOwner owner) {
        owner.getClass();
        HelperState helperState = owner.p();
        helperState.getClass();
        AtomicReference reference = (AtomicReference) ((StoreRef) helperState.store).reference;
        while (true) {
            LifecycleAwareObserver existing = (LifecycleAwareObserver) reference.get();
            if (existing != null) {
                return existing;
            }
            // Each pass builds a candidate with a supervisor job on the main immediate dispatcher,
            // and that candidate is launched only if it wins the publish.
            CompletableJob jobContext = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            CoroutineContext coroutineContext = jobContext.plus(Dispatchers.getMain().getImmediate());
            LifecycleAwareObserver managedContext = new LifecycleAwareObserver(helperState, coroutineContext);
            do {
                // Only the caller whose compare-and-set succeeds launches the kind-14 task. If
                // another thread publishes first, the inner loop exits and the outer loop returns
                // that observer, dropping this candidate.
                if (reference.compareAndSet(null, managedContext)) {
                    CoroutineDispatcher params = Dispatchers.getDefault();
                    CoroutineLauncher.launch(managedContext, Dispatchers.getMain().getImmediate(), null, new SuspendLambdaTask(managedContext, null, (byte) 14), 2);
                    return managedContext;
                }
            } while (reference.get() == null);
        }
    }
}

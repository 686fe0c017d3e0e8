package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

public abstract class SharedJobCache {
    public static final JobHolder EMPTY = new JobHolder(null, null, null);
    public static JobHolder cached;

    // Returns the stored observer, creating, publishing and starting one if none is stored yet.
    public static final LifecycleAwareObserver getOrStartJob(ff2 owner) {
        owner.getClass();
        HelperState helperState = owner.p();
        helperState.getClass();
        AtomicReference reference = (AtomicReference) ((StoreRef) helperState.store).reference;
        while (true) {
            LifecycleAwareObserver existing = (LifecycleAwareObserver) reference.get();
            if (existing != null) {
                return existing;
            }
            JobContext jobContext = JobFactory.newJob();
            bz0 coroutineDispatcher = b51.a;
            CoroutineContext coroutineContext = DimensionUnits.plus(jobContext, ContextHolder2.instance.context);
            LifecycleAwareObserver managedContext = new LifecycleAwareObserver(helperState, coroutineContext);
            do {
                if (reference.compareAndSet(null, managedContext)) {
                    bz0 params = b51.a;
                    // Only the published observer is started, so a losing candidate never runs its
                    // task.
                    gh6.d(managedContext, ContextHolder2.instance.context, null, new SuspendLambdaTask(managedContext, null, (byte) 14), 2);
                    return managedContext;
                }
            } while (reference.get() == null);
        }
    }
}

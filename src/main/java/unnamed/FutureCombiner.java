/*
 * Combines a list of futures into one future of their results. Each element gets a listener on the
 * given executor that is passed its index and future, the value list holds one slot per input, and
 * an atomic counter starts at the input count. The combined outcome lives in a delegate future
 * built from a resolver over this object, and cancel, isDone, isCancelled and both get calls defer
 * to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombiner implements CombinableFuture {
    public ResultCompleter callback;
    public ArrayList futures;
    public ArrayList values;
    /**
     * Read in get(): when true, a failed element stops the wait on the remaining ones.
     */
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    public final CombinableFuture delegate;

    public FutureCombiner(ArrayList futures, boolean allMustSucceed, TaskExecutor executor) {
        this.futures = futures;
        this.values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        // Creating the delegate must leave callback set, because the empty case below completes
        // through it straight away.
        this.delegate = SharedHelpers.futureFrom(new CombinerResolver(this));
        // Registered on the delegate with a direct executor, so it runs in whatever thread settles
        // the combined result.
        addListener(new TaskRunnable(this, (byte) 11), TaskExecutor.direct());
        // With no inputs the combined result completes at once with an empty list and no element
        // listeners are added.
        if (this.futures.isEmpty()) {
            this.callback.complete(new ArrayList(this.values));
            return;
        }
        // Filling nulls first gives the list one slot per input, addressed by the index each
        // element listener receives, whatever order the inputs finish in.
        for (int i = 0; i < this.futures.size(); i++) {
            this.values.add(null);
        }
        ArrayList arrayList = this.futures;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            CombinableFuture future = (CombinableFuture) arrayList.get(i2);
            // Element listeners run on the caller's executor, while the combiner's own listener
            // above runs directly.
            future.addListener(new ElementListener(this, i2, future), executor);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        CombinableFuture delegate = this.delegate;
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Every held input is cancelled before the combined result; the list is checked for null
        // before iterating.
        ArrayList arrayList = this.futures;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((CombinableFuture) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        CombinableFuture delegate = this.delegate;
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        ArrayList arrayList = this.futures;
        CombinableFuture delegate = this.delegate;
        // Blocks on each unfinished element in turn before waiting on the delegate; errors and
        // interrupts escape at once, and other failures are swallowed here because the delegate
        // reports the outcome.
        if (arrayList != null && !delegate.isDone()) {
            Iterator it = arrayList.iterator();
            // With allMustSucceed, the first failed element stops waiting on the rest.
            outer:
            while (it.hasNext()) {
                CombinableFuture future = (CombinableFuture) it.next();
                while (!future.isDone()) {
                    try {
                        future.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e2) {
                        throw e2;
                    } catch (Throwable e3) {
                        if (this.allMustSucceed) {
                            break outer;
                        }
                    }
                }
            }
        }
        // The returned list comes from the delegate, not from the loop above.
        return (List) delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    /**
     * The timed variant skips the per-element wait and blocks only on the delegate.
     */
    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        CombinableFuture delegate = this.delegate;
        return (List) delegate.get(timeout, unit);
    }
}

/*
 * Executes tasks on a thread pool sized to the available processors, except that a thread whose
 * inlineQueue holds a deque runs executed tasks itself. Lifecycle, submit, invokeAll and invokeAny
 * calls go straight to the pool, bypassing the inline path and TaskWrapper. close shuts the pool
 * down and blocks until it terminates, forcing shutdown on the first interrupt.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ThreadLocalInlineExecutor implements ExecutorService, AutoCloseable {
    public final ThreadPoolExecutor executor;
    public ThreadLocalInlineExecutor() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        // With the unbounded queue, tasks beyond the core size wait instead of being rejected.
        // Letting core threads time out frees threads idle for 60 seconds.
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(defaultThreadFactory, (byte) 1));
        executor.allowCoreThreadTimeOut(true);
    }
    public static final ThreadLocal<Deque<Runnable>> inlineQueue = new ThreadLocal<>();
    @Override
    public final void execute(Runnable runnable) {
        // threads carrying a queue run tasks inline, draining any that get queued meanwhile
        Deque<Runnable> queue = inlineQueue.get();
        // Inline running is used only while at most one task is in the deque. An empty deque
        // starts a drain loop here, and a call made while a task runs adds itself and returns so
        // that loop runs it next. With two entries already present, the task goes to the pool.
        if (queue != null && queue.size() <= 1) {
            queue.add(runnable);
            // A second entry means an outer loop on this thread is already running and will pick
            // this task up.
            if (queue.size() > 1) return;
            do {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    // The failed task is dropped and any tasks still queued are handed to the pool
                    // before the error propagates, leaving the deque empty.
                    queue.removeFirst();
                    for (Runnable next; (next = queue.pollFirst()) != null; ) {
                        executor.execute(new TaskWrapper(next, (byte) 3));
                    }
                    throw t;
                }
                // The finished task leaves the head only after it has run, so re-entrant calls
                // during it see a non-empty deque.
                queue.removeFirst();
                runnable = (Runnable)queue.peekFirst();
            } while (runnable != null);
        } else {
            executor.execute(new TaskWrapper(runnable, (byte) 3));
        }
    }
    @Override
    public final void shutdown() {
        executor.shutdown();
    }
    @Override
    public final List shutdownNow() {
        return executor.shutdownNow();
    }
    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }
    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return executor.awaitTermination(timeout, timeUnit);
    }
    @Override
    public final String toString() {
        return executor.toString();
    }
    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor pool = executor;
        boolean terminated = pool.isTerminated();
        if (terminated) {
            return;
        }
        shutdown();
        boolean interrupted = false;
        // awaitTermination is retried in one-day slices until the pool terminates; the first
        // interrupt triggers shutdownNow, and later ones are ignored.
        while (!terminated) {
            try {
                terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Restores the interrupt that was swallowed while waiting.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
    @Override
    public final Future submit(Runnable runnable) {
        return executor.submit(runnable);
    }
    @Override
    public final Future submit(Callable callable) {
        return executor.submit(callable);
    }
    @Override
    public final Future submit(Runnable runnable, Object result) {
        return executor.submit(runnable, result);
    }
    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return executor.invokeAll(collection);
    }
    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return executor.invokeAll(collection, timeout, timeUnit);
    }
    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return executor.invokeAny(collection);
    }
    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(collection, timeout, timeUnit);
    }
}

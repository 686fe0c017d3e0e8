/*
 * Each method reads the untyped fields as different types, so a method works only if the fields
 * were filled for its role. isSameItem compares two item arrays at a shared offset. The listener
 * methods use first as an AtomicReference, second as a listener-to-entry map and third as an entry
 * set. close uses first as a coroutine scope and third as a job.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ListenerRegistry implements ListenerSource
{
    public int offset;
    public boolean closed;
    // The object fields are shared between the item comparison and the listener registry roles.
    public Object lock;
    public Object first;
    public Object second;
    public Object third;

    /**
     * The old item at n+offset and the new item at offset+n2 are compared, so offset shifts both
     * lists by the same amount.
     */
    public boolean isSameItem(final int n, final int n2) {
        final EventConsumer oldItems = (EventConsumer) this.first;
        final int offset = this.offset;
        final EventItem oldItem = (EventItem) oldItems.items[n + offset];
        final EventItem newItem = (EventItem) ((EventConsumer) this.second).items[offset + n2];
        // Two items count as the same when they are equal or merely of the same runtime class.
        return Intrinsics.areEqual(oldItem, newItem) || oldItem.getClass() == newItem.getClass();
    }

    @Override
    public void addListener(final Executor executor, final StateListener key) {
        final ListenerEntry value;
        synchronized (this.lock) {
            // Adding a listener again first deactivates and drops its old entry, so one listener
            // never has two live entries.
            final ListenerEntry toClose = (ListenerEntry) ((HashMap) this.second).remove(key);
            if (toClose != null) {
                toClose.active.set(false);
                ((CopyOnWriteArraySet) this.third).remove(toClose);
            }
            // Every new entry shares the single AtomicReference held in first.
            value = new ListenerEntry((AtomicReference) this.first, executor, key);
            ((HashMap) this.second).put(key, value);
            ((CopyOnWriteArraySet) this.third).add(value);
        }
        // dispatch runs after the lock is released, so the executor is never called while lock is
        // held.
        value.dispatch(0);
    }

    @Override
    public void removeListener(final StateListener listener) {
        synchronized (this.lock) {
            final ListenerEntry toClose = (ListenerEntry) ((HashMap) this.second).remove(listener);
            if (toClose != null) {
                toClose.active.set(false);
                ((CopyOnWriteArraySet) this.third).remove(toClose);
            }
        }
    }

    public void close() {
        synchronized (this.lock) {
            // The closed flag makes later calls return at once, without cancelling again or
            // launching a second cleanup task.
            if (this.closed) return;
            this.closed = true;
            final Job job = (Job) this.third;
            if (job != null) {
                job.cancel(null);
            }
            this.third = null;
        }
        // The cleanup task starts outside the lock, after the job reference has been cleared.
        CoroutineLauncher.launch((CoroutineScope) this.first, null, null, new SuspendTask(this, null, (byte) 14), 3);
    }
}

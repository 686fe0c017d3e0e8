/*
 * Fans each Listener callback out to every registered listener, running it on the executor
 * registered with that listener. Registrations live in a LinkedHashMap guarded by its own monitor.
 * After each change a read-only copy is published to the volatile listenerExecutors, and every
 * dispatch method iterates only that copy, without locking. Because toMap keeps insertion order,
 * listeners receive events in registration order. A dispatch already looping keeps the snapshot it
 * started with even if listeners change meanwhile.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executor;
import kotlin.collections.MapsKt;

public final class EventDispatcher implements Listener {
    /**
     * Mutable registration table from listener to executor; it is only read or written while
     * synchronized on itself.
     */
    public final LinkedHashMap listeners = new LinkedHashMap();
    /**
     * Read-only snapshot of listeners, replaced wholesale on each change; it starts empty, so
     * dispatching before any registration does nothing.
     */
    public volatile Map listenerExecutors = MapsKt.emptyMap();

    @Override
    public final void onAlarm(Source source, long timestamp, AlarmData data) {
        // Reads the volatile field once, so the whole loop sees one consistent snapshot; each
        // value is cast to Executor, and whether the listener has run before this returns depends
        // on that executor. ChunkEvent is shared with onRead, differing here only by the trailing
        // byte 0.
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new ChunkEvent(listener, source, timestamp, data, (byte)0));
        }

    }

    @Override
    public final void onBatch(Source source, long timestamp, Sample batch) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Listener listener = (Listener) entry.getKey();
            ((Executor) entry.getValue()).execute(new ValueEvent(listener, source, timestamp, batch, (byte)0));
        }

    }

    @Override
    public final void onBlockRead(Source source, long timestamp, int startPosition, int length) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Listener listener = (Listener) entry.getKey();
            ((Executor) entry.getValue()).execute(new GattStateChangeTask(listener, source, timestamp, startPosition, length));
        }

    }

    @Override
    public final void onError(Failure error) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Listener listener = (Listener) entry.getKey();
            ((Executor) entry.getValue()).execute(new ErrorEvent(listener, error, (byte)14));
        }

    }

    @Override
    public final void onFlush(Source source) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new SourceEvent(listener, source, (byte)1));
        }

    }

    @Override
    public final void onProgress(Source source, long currentPosition, long totalLength) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(() -> {
                listener.onProgress(source, currentPosition, totalLength);
            });
        }

    }

    @Override
    public final void onRead(Source source, long timestamp, Chunk chunk) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new ChunkEvent(listener, source, timestamp, chunk, (byte)1));
        }

    }

    @Override
    public final void onSample(Source source, long timestamp, Sample sample) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new ValueEvent(listener, source, timestamp, sample, (byte)1));
        }

    }

    @Override
    public final void onStart(Source source) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new SourceEvent(listener, source, (byte)2));
        }

    }

    @Override
    public final void onStop(Source source) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new SourceEvent(listener, source, (byte)0));
        }

    }

    @Override
    public final void onTimeout(Source source, long timeout) {
        Iterator iterator = this.listenerExecutors.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Listener listener = (Listener)entry.getKey();
            ((Executor)entry.getValue()).execute(new TimeoutEvent((byte)1, timeout, listener, source));
        }

    }

    /**
     * Registers listener with the executor that will run its callbacks; the executor object must
     * also be an Executor, because dispatch casts it.
     */
    public final void addListener(Listener listener, CallbackExecutor executor) {
        // The duplicate check looks at the published snapshot, so registering the same listener
        // twice throws IllegalStateException instead of silently replacing its executor.
        if (this.listenerExecutors.containsKey(listener)) {
            String message = listener + " was already registered!";
            throw new IllegalStateException(message);
        }
        synchronized (this.listeners) {
            this.listeners.put(listener, executor);
            // Publish a fresh snapshot so dispatching never iterates the mutable map
            this.listenerExecutors = MapsKt.toMap(this.listeners);
        }
    }

    /**
     * Removing a listener that was never added leaves the table unchanged but still republishes a
     * snapshot; tasks already handed to its executor are not withdrawn.
     */
    public final void removeListener(Listener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
            this.listenerExecutors = MapsKt.toMap(this.listeners);
        }
    }
}

/*
 * Cancellable record of a value and its resumable callback, placed at an absolute index in a
 * CoroutineDispatcher2's slot array.
 */
package unnamed;

public final class BufferedEntry implements Cancelable {
    public final CoroutineDispatcher2 buffer;
    public final long index;
    public final Object value;
    public final Resumable callback;

    public BufferedEntry(CoroutineDispatcher2 buffer, long index, Object value, Resumable callback) {
        this.buffer = buffer;
        this.index = index;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        CoroutineDispatcher2 buffer = this.buffer;
        synchronized (buffer) {
            // All work runs under the buffer's lock; an index already below the head has been
            // consumed, so cancelling does nothing.
            if (this.index < buffer.getHead()) {
                return;
            }
            Object[] buf = buffer.slots;
            // Only clear the slot if it still holds this entry.
            if (buf[((int) this.index) & buf.length - 1] != this) {
                return;
            }
            // The slot is marked empty in place, for example index 10 in an 8-slot array is slot
            // 2, and cleanup runs while the lock is still held.
            BufferSlots.set(buf, this.index, BufferSlots.EMPTY);
            buffer.cleanup();
            return;
        }
    }
}

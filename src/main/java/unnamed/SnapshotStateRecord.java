/*
 * A read-only snapshot subscription with a reference count that starts at 1. acquire and release
 * move the count, and the record closes when it reaches 0. Every write through assign throws.
 * createSnapshot derives a CachedSubscription with the same id and policy, this record as its
 * parent, and a merged read observer.
 */
package unnamed;

/**
    表示一个状态对象的值是只读的
 */
public final class SnapshotStateRecord extends BaseSubscription {
    public final Callback ownerState;
    public int refCount;

    public SnapshotStateRecord(final long timestamp, final SubscriptionPolicy policy, final Callback ownerState) {
        super(timestamp, policy);
        this.ownerState = ownerState;
        this.refCount = 1;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes repeat calls do nothing. The count drop runs first, then
        // releaseLocked under the SubscriptionRegistry.sync lock.
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized (SubscriptionRegistry.sync) {
                this.releaseLocked();
            }
        }
    }

    @Override
    public final Callback getOwnerState() {
        return this.ownerState;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Callback getParentRecord() {
        return null;
    }

    @Override
    public final void acquire() {
        ++this.refCount;
    }

    @Override
    public final void release() {
        --this.refCount;
        // Close happens only on reaching exactly 0. For example, one acquire lifts the count from
        // 1 to 2, and two releases are then needed before close runs.
        if (this.refCount == 0) {
            this.close();
        }
    }

    @Override
    public final void reuse() {
    }

    @Override
    public final void assign(final StateHolder state) {
        final String s = "Cannot modify a state object in a read-only snapshot";
        final SnapshotLock a = SubscriptionRegistry.snapshotLock;
        throw new IllegalStateException(s);
    }

    @Override
    public final BaseSubscription createSnapshot(final Callback readObserver) {
        // The record is checked with validateOpen before a child is made from it.
        SubscriptionRegistry.validateOpen(this);
        return new CachedSubscription(this.id, this.policy, SubscriptionRegistry.mergedReadObserver(readObserver, this.ownerState, true), this);
    }
}

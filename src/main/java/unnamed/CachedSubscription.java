/*
 * A shared subscription that forwards to a delegate callback and keeps its parent subscription
 * retained from construction until complete runs once.
 */
package unnamed;

public final class CachedSubscription extends BaseSubscription {

    public final Callback delegate;
    public final BaseSubscription parent;

    public CachedSubscription(final long n, final SubscriptionPolicy subscriptionPolicy, final Callback delegate, final BaseSubscription parent) {
        super(n, subscriptionPolicy);
        this.delegate = delegate;
        this.parent = parent;
        parent.retain();
    }

    @Override
    public final void complete() {
        final BaseSubscription parent = this.parent;
        // The completed flag turns a second complete into a no-op, so each instance releases the
        // parent once.
        if (!this.completed) {
            // Its own id is released only when it differs from the parent's id.
            if (this.id != parent.getId()) {
                this.releaseOwnId();
            }
            parent.release();
            this.completed = true;
            synchronized (SubscriptionRegistry.LOCK) {
                this.unpin();
            }
            return;
        }
    }

    @Override
    public final Callback getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean isShared() {
        return true;
    }

    @Override
    public final BaseSubscription rebind(final Callback callback) {
        // The copy goes through the constructor, so it retains the parent again and must be
        // completed on its own.
        return new CachedSubscription(this.id, this.policy, SubscriptionRegistry.merge(callback, this.delegate, true), this.parent);
    }
}

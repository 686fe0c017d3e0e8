/*
 * Acts as a child session of a Composer. Most queries and operations pass straight to the owner's
 * delegate, while enablement, cancelability and timeout come from constructor values, and depth
 * changes adjust the owner's counter. It also tracks child composers in an identity set and keeps
 * any number of registered sets. Removing a child, or clearing all children, removes each child's
 * key from every registered set. The lazy value starts as LazyValue.EMPTY inside a mutable state
 * and is read through getLazyValue.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DelegatingSession extends ScopeValue {
    @Override 
    public final void increment() {
        this.owner.depth++;
    }

    @Override 
    public final void decrementDepth() {
        this.owner.depth--;
    }

    @Override 
    public final boolean isActive() {
        return this.owner.delegate.isActive();
    }

    @Override 
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override 
    public final boolean isCancelable() {
        return this.isCancelable;
    }

    @Override 
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override 
    public final Scope getHost() {
        return this.owner.scope;
    }

    @Override 
    public final LazyValue getLazyValue() {
        return (LazyValue) this.lazyValue.getValue();
    }

    @Override 
    public final CoroutineContext getStateView() {
        return owner.delegate.getStateView();
    }

    @Override 
    public final boolean isReady() {
        return this.owner.delegate.isReady();
    }

    /**
     * The owner's scope is unregistered before the given key, both on the same delegate.
     */
    @Override 
    public final void unregister(Key key) {
        Composer composer = this.owner;
        composer.delegate.unregister(composer.scope);
        composer.delegate.unregister(key);
    }

    @Override 
    public final Subscription subscribe(Observer observer) {
        return this.owner.delegate.subscribe(observer);
    }

    @Override 
    public final IdentitySet merge(Key key, EnabledCheck enabledCheck, IdentitySet identitySet) {
        return this.owner.delegate.merge(key, enabledCheck, identitySet);
    }

    @Override 
    public final void addChild(Composer composer) {
        this.identitySet.add(composer);
    }

    @Override 
    public final void attach(Key key) {
        this.owner.delegate.attach(key);
    }

    @Override 
    public final void detach(Key key) {
        this.owner.delegate.detach(key);
    }

    @Override 
    public final Handle createHandle(Descriptor descriptor) {
        return this.owner.delegate.createHandle(descriptor);
    }

    /**
     * The set of registered sets is created on first registration, so it stays null until then and
     * every reader checks for null.
     */
    @Override 
    public final void registerSet(Set set) {
        HashSet sets = this.registeredSets;
        if (sets == null) {
            sets = new HashSet();
            this.registeredSets = sets;
        }
        sets.add(set);
    }

    /**
     * Every registered set loses the child's key before the child leaves the identity set; with no
     * registered sets only the identity set changes.
     */
    @Override 
    public final void removeChild(Composer composer) {
        HashSet sets = this.registeredSets;
        if (sets != null) {
            for (Set set : (HashSet<Set>) sets) {
                Key key = composer.getKey();
                set.remove(key);
            }
        }
        if (composer != null) {
            this.identitySet.remove(composer);
        }
    }

    /**
     * Walks the identity set's backing table group by group, removing each stored composer's key
     * from every registered set, then empties the identity set even when no sets are registered.
     * Each metadata word packs eight one-byte slot markers, read lowest byte first; slot k of
     * group g maps to keys index g times 8 plus k, so group 2 slot 3 is keys[19].
     */
    public final void clearObservedSets() {
        IdentitySet identitySet = this.identitySet;
        if (identitySet.isNotEmpty()) {
            HashSet sets = this.registeredSets;
            if (sets != null) {
                Object[] keys = identitySet.keys;
                long[] metadata = identitySet.metadata;
                // A metadata array of one word gives -1 here, so the scan is skipped.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups whose eight slots are all empty
                        if (((~word) << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup itself:
                            // there the difference is 0, its complement is -1, and -1 shifted
                            // right unsigned by 31 is 1.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // slot holds an element
                                if ((word & 255) < 128) {
                                    Composer composer = (Composer) keys[(group << 3) + slot];
                                    for (Set set : (HashSet<Set>) sets) {
                                        Key key = composer.getKey();
                                        set.remove(key);
                                    }
                                }
                                // Moves the next slot's marker byte into the low position.
                                word >>= 8;
                            }
                            // Only the last group scans fewer than eight slots, so the walk ends
                            // after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group != lastGroup) {
                            group++;
                        } else {
                            break;
                        }
                    }
                }
            }
            identitySet.clear();
        }
    }

    @Override 
    public final void configure(RequestTracker requestTracker) {
        this.owner.delegate.configure(requestTracker);
    }

    @Override 
    public final void dispatch(Key key, Function2 content) {
        this.owner.delegate.dispatch(key, content);
    }

    @Override 
    public final IdentitySet dispatchWithResult(Key key, EnabledCheck enabledCheck, Function2 content) {
        return this.owner.delegate.dispatchWithResult(key, enabledCheck, content);
    }

    public DelegatingSession(Composer composer, long timeoutMillis, boolean isEnabled, boolean isCancelable, Options options) {
        this.owner = composer;
        this.timeoutMillis = timeoutMillis;
        this.isEnabled = isEnabled;
        this.isCancelable = isCancelable;
        // Each session starts with no children and no registered sets.
        this.identitySet = new IdentitySet();
        this.lazyValue = new MutableState(LazyValue.EMPTY, MultiTypeHelper.DEFAULT);
    }

    public final Composer owner;
    public final boolean isEnabled;
    public final long timeoutMillis;
    public final boolean isCancelable;
    public final IdentitySet identitySet;
    public final MutableState lazyValue;
    public HashSet registeredSets;
}

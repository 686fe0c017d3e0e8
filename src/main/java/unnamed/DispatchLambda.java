/*
 * A two-argument Kotlin lambda whose behaviour depends on the kind byte fixed at construction, and
 * which always returns Unit. Kind 0 stores the second argument as the value of the owner holder's
 * state. Kind 1 wraps the given block, the state and the state's name in a ScopeTask and queues it
 * on the first argument. Every other kind attaches the holder to the first argument's shared
 * ScopeState, creating it on first use, resets it, and then brings its key up to date.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function2 {
    public final byte kind;
    public final ScopeHolder2 owner;

    public DispatchLambda(ScopeHolder2 owner, byte kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        ScopeHolder2 holder = this.owner;

        switch(kind) {
            case 0:
                ScopeOwner scopeOwner = (ScopeOwner)o1;
                ScopeValue value = (ScopeValue)o2;
                ScopeState state = holder.getState();
                state.value = value;
                return result;
            case 1:
                ScopeOwner owner = (ScopeOwner)o1;
                Function2 block = (Function2)o2;
                state = holder.getState();
                String name = state.name;
                owner.enqueueTask(new ScopeTask(state, block, name));
                return result;
            default:
                ScopeOwner owner_ = (ScopeOwner)o1;
                ScopeHolder2 firstArgHolderOwner = (ScopeHolder2)o2;
                ScopeKey key = holder.key;
                state = owner_.scopeState;
                // The state is created once per ScopeOwner and stored there, so later holders
                // attached to the same owner share it.
                if (state == null) {
                    state = new ScopeState(owner_, key);
                    owner_.scopeState = state;
                }
                holder.state = state;
                // Re-fetched through getState after the assignment, so the reset applies to the
                // state just attached.
                state = holder.getState();
                state.reset();
                state = holder.getState();
                // Keys are compared by reference, so refresh and the change notification run only
                // when a different key object is attached.
                if (state.key != key) {
                    state.key = key;
                    state.refresh(false);
                    ScopeOwner.notifyChanged(state.handle, false, 7);
                }
                return result;
        }
    }
}

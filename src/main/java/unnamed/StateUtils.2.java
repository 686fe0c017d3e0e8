/*
 * Hands out an la0 for a continuation. Anything that is not a v41 gets a fresh la0(1, ...). For a
 * v41, the slot at offset j0 is claimed through Unsafe volatile reads, writes and
 * compare-and-swap. An la0 parked in that slot is reset and reused, and otherwise la0(2, ...) is
 * built.
 */
package unnamed;

import sun.misc.Unsafe;

// StateUtils' coroutine part, which nothing in the program calls (kotlinx.coroutines internals).
public abstract class StateUtils {
    public static final la0 attachHandle(Continuation continuation) {
        if (!(continuation instanceof v41)) {
            return new la0(1, continuation);
        }
        final v41 dispatched = (v41) continuation;
        long offset = v41.j0;
        Unsafe unsafe;
        la0 reused;
        la0 candidate;
        // Claims the reusable slot, spinning while another claim is in progress.
        claim:
        while (true) {
            unsafe = wk.a;
            Object objectVolatile = unsafe.getObjectVolatile(dispatched, offset);
            reused = null;
            fz0 claimed = w41.b;
            // An empty slot takes the marker w41.b and leaves no candidate, so the method ends
            // with a new la0(2, ...).
            if (objectVolatile == null) {
                unsafe.putObjectVolatile(dispatched, offset, claimed);
                candidate = null;
                break;
            }
            if (objectVolatile instanceof la0) {
                do {
                    unsafe = wk.a;
                    // The CAS swaps the parked la0 for the marker. If it fails while the slot
                    // still holds that la0 it retries, and if the slot has changed the outer loop
                    // reads it again.
                    if (unsafe.compareAndSwapObject(dispatched, v41.j0, objectVolatile, claimed)) {
                        candidate = (la0) objectVolatile;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == objectVolatile);
                continue;
            }
            // A slot that holds the marker or a Throwable makes the loop spin and read again; any
            // other value logs an inconsistent state and returns null.
            if (objectVolatile != claimed && !(objectVolatile instanceof Throwable)) {
                d01.f(objectVolatile, "Inconsistent state ");
                return null;
            }
        }
        if (candidate != null) {
            long stateOffset = la0.j0;
            Object candidateState = unsafe.getObjectVolatile(candidate, stateOffset);
            // A candidate whose state is an mj0 with a non-null d is not reused: q() is called on
            // it and a new la0(2, ...) is returned.
            if (candidateState instanceof mj0 && ((mj0) candidateState).d != null) {
                candidate.q();
            } else {
                // Otherwise the candidate's int at h0 is set to 536870911 and its state to h3.X
                // before it is handed back.
                unsafe.putIntVolatile(candidate, la0.h0, 536870911);
                unsafe.putObjectVolatile(candidate, stateOffset, h3.X);
                reused = candidate;
            }
            if (reused != null) {
                return reused;
            }
        }
        return new la0(2, continuation);
    }
}

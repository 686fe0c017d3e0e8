/*
 * Phantom reference to a CleanupOwner that keeps a set next to itself; the token argument is not
 * stored.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    /**
     * A phantom reference's get() always returns null, so this field is the only data reachable
     * through it.
     */
    public final Set cleanupSet;

    // ==== CONSTRUCTOR ====
    public CleanupReference(CleanupOwner referent, ReferenceQueue queue, Set cleanupSet, CleanupToken token) {
        super(referent, queue);
        this.cleanupSet = cleanupSet;
    }
}

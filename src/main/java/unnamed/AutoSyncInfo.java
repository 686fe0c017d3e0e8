/*
 * Pairs a logger item with a dismiss action that the constructor always sets to a new StaticAction
 * of kind 6, so callers supply only the item. Equality, hashing and text all cover both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AutoSyncInfo
{
    public final LoggerItem item;
    public final Function0 onDismiss;
    
    public AutoSyncInfo(final LoggerItem item) {
        final Function0 dismiss = new StaticAction((byte) 6);
        this.item = item;
        this.onDismiss = dismiss;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof AutoSyncInfo && this.item.equals(((AutoSyncInfo)o).item) && this.onDismiss.equals(((AutoSyncInfo)o).onDismiss));
    }
    
    @Override
    public final int hashCode() {
        // Item hash times 31 plus the action's hash, matching equals, which compares both fields.
        return this.onDismiss.hashCode() + this.item.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "AutoSyncInfo(item=" + this.item + ", onDismiss=" + this.onDismiss + ")";
    }
}

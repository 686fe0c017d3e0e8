/*
 * Supplies a lazy list's item count, keys, content types and composable item content from contents
 * registered as index intervals. Keys come first from the pinned window in pinnedItems, then from
 * the interval's key function, and finally fall back to an IndexKey. ItemContent renders each item
 * through PinnableItem.render inside a restart group that can re-invoke itself. Equality and
 * hashing depend only on itemsProvider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LazyListItemProvider {
    public final ListState state;
    public final Registrar itemsProvider;
    public final ItemScope scope;
    public final ThermalState pinnedItems;

    public LazyListItemProvider(ListState listState, Registrar registrar, ItemScope itemScope, ThermalState thermalState) {
        this.state = listState;
        this.itemsProvider = registrar;
        this.scope = itemScope;
        this.pinnedItems = thermalState;
    }

    public final void ItemContent(int index, Object key, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(-462424778);
        // Each parameter takes its own bit pair in dirty: 4 or 2 for index, 32 or 16 for key, and
        // 256 or 128 for this. The pair depends on whether the composer sees that parameter as
        // changed, and the result is merged with the caller's changed flags.
        int dirty = (composerImpl.changed(index) ? 4 : 2) | changed | (composerImpl.changed(key) ? 32 : 16) | (composerImpl.changedInstance(this) ? 256 : 128);
        // Mask 147 covers bit 1 plus the three "unchanged" bits, and it equals 146 only when all
        // three parameters are unchanged and bit 1 is clear. That is the one case where the body
        // is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The shifts move key's bits into the first parameter slot and index's bits into the
            // second, matching PinnableItem.render's argument order.
            PinnableItem.render(key, index, this.state.pinnedItemList, ComposableLambdas.rememberLambda(-824725566, new ItemContentLambda(this, index), composerImpl), composerImpl, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RequestTracker tracker = composerImpl.endRestartGroup();
        if (tracker != null) {
            // On recomposition, the restart listener calls ItemContent again with the same index,
            // key and original changed flags.
            tracker.listener = new ItemContentRestart(this, index, key, changed);
        }
    }

    public final Object getContentType(int index) {
        Registrar registrar = this.itemsProvider;
        Interval interval = registrar.intervals.intervalAt(index);
        // Interval content functions take a local index. For example, an interval starting at 10
        // receives 3 for global index 13.
        int localIndex = index - interval.startIndex;
        return ((Function1) interval.content.type).invoke(localIndex);
    }

    public final int getItemCount() {
        return this.itemsProvider.intervals.size;
    }

    public final Object getKey(int index) {
        ThermalState thermalState = this.pinnedItems;
        Object[] values = (Object[]) thermalState.values;
        Object pinnedKey = null;
        // pinnedItems covers a window starting at offset. With offset 5, index 7 reads values[2],
        // and indexes outside the window get no pinned key.
        int offsetIndex = index - thermalState.offset;
        if (offsetIndex >= 0 && offsetIndex < values.length) {
            pinnedKey = values[offsetIndex];
        }
        if (pinnedKey == null) {
            Registrar registrar = this.itemsProvider;
            Interval interval = registrar.intervals.intervalAt(index);
            int localIndex = index - interval.startIndex;
            Function1 keyFunction = (Function1) interval.content.key;
            if (keyFunction != null) {
                Object key = keyFunction.invoke(localIndex);
                if (key != null) {
                    return key;
                }
            }
            // The fallback applies when the interval has no key function or that function returns
            // null.
            return new IndexKey(index);
        }
        return pinnedKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyListItemProvider)) {
            return false;
        }
        // state, scope and pinnedItems are ignored, which keeps equals consistent with hashCode.
        return Intrinsics.areEqual(this.itemsProvider, ((LazyListItemProvider) other).itemsProvider);
    }

    @Override
    public final int hashCode() {
        return this.itemsProvider.hashCode();
    }
}

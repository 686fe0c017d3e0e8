/*
 * Returns the composable block remembered at the composer's current slot, creating and storing one
 * on first use, and swaps in the new content whenever the holder passed in is not equal to the
 * stored one. When a tracked block already had content, the replacement hands its single scope and
 * then each listed scope to their owners for invalidation, and clears both.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// TableMath's obtainState, the Compose runtime's rememberComposableLambda (library internals; the
// stand-in's ComposableLambdas.rememberLambda serves it), moved out of the build from TableMath.
public abstract class TableMath {

    /**
     * i reaches the constructor only when the block is first created; later calls with another i
     * get the stored block unchanged.
     */
    public static final ComposableBlock obtainState(int i, StateHolder2 stateHolder, Composer composer) {
        Object remembered = composer.rememberedValue();
        // EMPTY marks a slot with nothing remembered yet; the new block starts tracked (true) and
        // is stored so later calls at this slot get the same instance.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new ComposableBlock(i, true, stateHolder);
            composer.updateRememberedValue(remembered);
        }
        ComposableBlock state = (ComposableBlock) remembered;
        if (!Intrinsics.areEqual(state.content, stateHolder)) {
            // hadContent is read before the overwrite, so a block whose content was null takes its
            // first content without invalidating any scope.
            boolean hadContent = state.content != null;
            state.content = stateHolder;
            // Replacing existing tracked content invalidates every registered scope
            if (hadContent && state.tracked) {
                InvalidationScope scope = state.scope;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    // Clearing the single scope after invalidating it means a later replacement
                    // does not invalidate it a second time.
                    state.scope = null;
                }
                ArrayList scopes = state.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        InvalidationScope item = (InvalidationScope) scopes.get(index);
                        ScopeOwner itemOwner = item.owner;
                        if (itemOwner != null) {
                            itemOwner.invalidate(item, null);
                        }
                    }
                    // The list is emptied rather than dropped, so the same ArrayList stays
                    // attached to the block.
                    scopes.clear();
                }
            }
        }
        return state;
    }
}

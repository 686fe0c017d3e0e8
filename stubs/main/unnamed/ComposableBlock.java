package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for the Compose runtime's ComposableLambdaImpl (renamed: ComposableBlock = ChartState):
 * a composable lambda that composes its block in a restart scope of its own, so that the block
 * recomposes alone when a state it read changes, or when a recomposition hands it a new block.
 */
public final class ComposableBlock implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    public Object content;
    private RequestTracker scope;

    public ComposableBlock(int key, boolean tracked, Object content) {
        this.key = key;
        this.tracked = tracked;
        this.content = content;
    }

    void update(Object block) {
        if (block != content) {
            content = block;
            if (scope != null) {
                scope.invalidate();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function2) content).invoke(c, changed);
        scope = c.endRestartGroup();
        scope.listener = (Function2) (nc, ignored) -> invoke(nc, ((Integer) changed) | 1);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function3) content).invoke(p1, c, changed);
        scope = c.endRestartGroup();
        scope.listener = (Function2) (nc, ignored) -> invoke(p1, nc, ((Integer) changed) | 1);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function4) content).invoke(p1, p2, c, changed);
        scope = c.endRestartGroup();
        scope.listener = (Function2) (nc, ignored) -> invoke(p1, p2, nc, ((Integer) changed) | 1);
        return result;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Compose runtime's DisposableEffectImpl: runs its effect with a
 * DisposableEffectScope when remembered, and the returned result's dispose when forgotten.
 */
public final class i51 implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult result;

    public i51(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void onForgotten() {
        if (result != null) {
            result.dispose();
        }
        result = null;
    }

    @Override
    public void onAbandoned() {
    }
}

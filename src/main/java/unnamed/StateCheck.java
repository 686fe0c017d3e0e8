/*
 * Function0 predicate over an AnchoredDragState. Kind 0 returns whether mOffset is below the value
 * of mSpringVelocity, and every other kind returns whether mOffset is above zero; an offset of
 * exactly 0 gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateCheck implements Function0 {
    public final byte kind;
    public final AnchoredDragState state;

    public StateCheck(AnchoredDragState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.state.mOffset.getValue() < this.state.mSpringVelocity.getValue());
            default:
                return Boolean.valueOf(this.state.mOffset.getValue() > 0.0f);
        }
    }
}

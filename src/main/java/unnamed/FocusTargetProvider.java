/*
 * Supplies a value on request: kind 0 returns the owner's current value, and any other kind
 * returns the bounds of the owner's focus target, or of a component reached through its focus
 * owner, or null.
 */
package unnamed;

public final class FocusTargetProvider implements WaitStrategyProvider {
    public final byte kind;
    public final ActionOwner owner;

    public FocusTargetProvider(ActionOwner actionOwner, byte b) {
        this.kind = b;
        this.owner = actionOwner;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ActionOwner focusTargetProvider = this.owner;
        switch (i) {
            case 0 :
                return focusTargetProvider.currentValue;
            default: {
                BaseComponent focusComponent = focusTargetProvider.focusTarget;
                boolean attached = ((AttachableNode) focusComponent).node.attached;
                RectBounds focusBounds = null;
                // A detached target yields null without its focus kind being read.
                if (attached) {
                    FocusKind focusKind = focusComponent.focusKind();
                    int ordinal = focusKind.ordinal();
                    // Ordinals 0 to 2 can produce bounds, ordinal 3 leaves null, and higher
                    // ordinals go to AppLog.unreachable and otherwise return null.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            AppLog.unreachable();
                        }
                    } else if (focusKind.hasFocus()) {
                        // With focus, the target's own bounds are taken against a null reference;
                        // without focus, the bounds of the component obtained through the focus
                        // owner are taken relative to the target's coordinates.
                        focusBounds = focusComponent.boundsIn(null);
                    } else {
                        BaseComponent focusedComponent = ((ml1) ((FocusHost) FocusHelper.requireOwner(focusComponent)).getFocusOwner()).g();
                        if (focusedComponent != null) {
                            focusBounds = focusedComponent.boundsIn(FocusHelper.requireCoordinates(focusComponent));
                        }
                    }
                }
                return focusBounds;
            }
        }
    }
}

/*
 * Tries to move focus from view to targetOwner, but only while expectedOwner is still the focused
 * target of the focus owner found through view's activity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusTransferAction extends Lambda implements Function1 {
    public final FocusTarget expectedOwner;
    public final FocusTarget view;
    public final FocusTarget targetOwner;
    public final byte flags;
    public final TransferCallback callback;

    public FocusTransferAction(FocusTarget focusTarget, FocusTarget focusTarget2, FocusTarget focusTarget3, int i, TransferCallback transferCallback) {
        super(1);
        this.expectedOwner = focusTarget;
        this.view = focusTarget2;
        this.targetOwner = focusTarget3;
        // Stored as a byte, so only the low eight bits of the int survive, e.g. 0x101 becomes 1.
        this.flags = (byte) i;
        this.callback = transferCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusScope focusScope = (FocusScope) obj;
        FocusTarget focusTarget = this.view;
        FocusTarget focusTarget2 = ((FocusController) ((FocusManagerOwner) ViewUtils.findActivity(focusTarget)).getFocusOwner()).getFocusedTarget();
        FocusTarget focusTarget3 = this.expectedOwner;
        // If focus has already moved elsewhere, no transfer is attempted and TRUE is returned as
        // if handled.
        if (focusTarget3 != focusTarget2) {
            return Boolean.TRUE;
        }
        boolean transferred = FocusUtils.transferFocus(focusTarget, this.targetOwner, this.flags, this.callback);
        Boolean result = Boolean.valueOf(transferred);
        // A failed transfer yields null while the scope is still active, and FALSE once it is not.
        if (!transferred && focusScope.isActive()) {
            return null;
        }
        return result;
    }
}

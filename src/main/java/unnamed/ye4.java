/*
 * Closes the manual temperature input dialog without taking a value: it clears focus, hides the
 * keyboard, sets dialogVisible to false and only then calls dismiss. Unlike the confirm path in
 * pz, manualValue is left as it was.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the manual input dialog without a value: focus and keyboard go, then the screen hears of it. */
public final class ye4 implements Function0 {
    public final Function0 dismiss;
    public final jl1 focusManager;
    public final c44 keyboard;
    public final MutableState dialogVisible;
    public final MutableState manualValue;
    public final MutableState bottomInset;

    public ye4(Function0 dismiss, jl1 focusManager, c44 keyboard, MutableState dialogVisible, MutableState manualValue, MutableState bottomInset) {
        this.dismiss = dismiss;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.dialogVisible = dialogVisible;
        this.manualValue = manualValue;
        this.bottomInset = bottomInset;
    }

    @Override
    public final Object invoke() {
        // Passing true forces the focus to clear before the keyboard is hidden.
        focusManager.clearFocus(true);
        keyboard.hide();
        dialogVisible.setValue(Boolean.FALSE);
        dismiss.invoke();
        return Unit.INSTANCE;
    }
}

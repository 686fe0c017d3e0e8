package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 3: takes the temperature typed in the manual input dialog: focus and keyboard go, the dialog
 * closes, the input box keeps the value and the screen gets it.
 */
public final class pz implements Function1 {
    public final Function1 confirm;
    public final jl1 focusManager;
    public final c44 keyboard;
    public final MutableState dialogVisible;
    public final MutableState manualValue;
    public final MutableState bottomInset;
    public final byte kind;

    public pz(Function1 confirm, jl1 focusManager, c44 keyboard, MutableState dialogVisible, MutableState manualValue, MutableState bottomInset,
            byte kind) {
        this.confirm = confirm;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.dialogVisible = dialogVisible;
        this.manualValue = manualValue;
        this.bottomInset = bottomInset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        focusManager.clearFocus(true);
        keyboard.hide();
        dialogVisible.setValue(Boolean.FALSE);
        manualValue.setValue(value);
        confirm.invoke(value);
        return Unit.INSTANCE;
    }
}

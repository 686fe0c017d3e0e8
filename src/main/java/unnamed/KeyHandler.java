/*
 * Key callback for one named field. On a dismiss key it runs the escape action. On the enabled
 * PrimaryEditable field it records in state whether a confirm, submit or accept key was pressed.
 * It returns whether it handled the event.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyHandler implements Function1 {

    public final String name;
    public final EscapeAction onEscape;
    public final boolean enabled;
    public final MutableState state;

    public KeyHandler(String name, EscapeAction onEscape, boolean enabled, MutableState state) {
        this.name = name;
        this.onEscape = onEscape;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyEventWrapper) event).nativeEvent;
        // Only events of type 1 get here. For fields other than PrimaryEditable, either dismiss
        // test runs the escape action and the event still falls through. For PrimaryEditable, only
        // isDismissKey runs it, and it returns true at once without touching state.
        if (KeyEventTypes.typeOf(keyEvent) == 1 && (ModeSelector.isDismissKey(keyEvent) || KeyIds.same(KeyCodes.fromKeyCode(keyEvent.getKeyCode()), KeyIds.DISMISS))) {
            if (!this.name.equals("PrimaryEditable")) {
                this.onEscape.perform();
            } else if (ModeSelector.isDismissKey(keyEvent)) {
                this.onEscape.perform();
                return true;
            }
        }

        // Any event that reaches this line and is not one of these keys on an enabled
        // PrimaryEditable sets state to false and is reported as not handled.
        if (this.name.equals("PrimaryEditable") && this.enabled && (KeyIds.same(KeyCodes.fromKeyCode(keyEvent.getKeyCode()), KeyIds.CONFIRM) || KeyIds.same(KeyCodes.fromKeyCode(keyEvent.getKeyCode()), KeyIds.SUBMIT) || KeyIds.same(KeyCodes.fromKeyCode(keyEvent.getKeyCode()), KeyIds.ACCEPT))) {
            this.state.setValue(true);
            return true;
        } else {
            this.state.setValue(false);
            return false;
        }
    }
}

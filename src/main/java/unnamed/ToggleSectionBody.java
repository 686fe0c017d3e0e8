/*
 * Draws the dropdown body inside the scope it receives: first the read-only text field showing
 * value, then the menu, whose open state is read from expanded. Remembered slots hold the field's
 * change handler and the dismiss action, so each is built once for this spot in the composition.
 * Every suggestion becomes a menu item in its own movable group, and the menu content is a
 * remembered lambda that reads suggestions, alwaysExpandable and onValueChange from this instance.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The picker of UiComponents.ToggleSection in its dropdown box: a read-only field with the value
 * under its label, and a menu of the suggestions; a pick hands its position on and closes the menu.
 * With no suggestions, a picker that is always expandable offers a lone dash.
 */
public final class ToggleSectionBody implements Function3 {
    public final String value;
    public final String label;
    /**
     * Shared open flag that the menu reads, that is handed to the dismiss action, and that a pick
     * sets to false.
     */
    public final MutableState expanded;
    public final boolean alwaysExpandable;
    /**
     * Receives the picked suggestion's index in suggestions, not its text.
     */
    public final Function1 onValueChange;
    public final ArrayList suggestions;

    public ToggleSectionBody(String value, String label, MutableState expanded, boolean alwaysExpandable, Function1 onValueChange, ArrayList suggestions) {
        this.value = value;
        this.label = label;
        this.expanded = expanded;
        this.alwaysExpandable = alwaysExpandable;
        this.onValueChange = onValueChange;
        this.suggestions = suggestions;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        hf1 scope = (hf1) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        Object rememberedChange = composer.rememberedValue();
        // The remembered slot is EMPTY only on the first composition here, so the change handler
        // is created once and then reused.
        if (rememberedChange == empty) {
            rememberedChange = new d2((byte) 19);
            composer.updateRememberedValue(rememberedChange);
        }
        ComposableBlock labelContent = ComposableLambdas.rememberLambda(-1185312036, new lw(this.label, (byte) 9), composer);
        // The field fills the available width, and its label is the remembered block built from
        // label.
        e26.a(this.value, (Function1) rememberedChange, scope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable"), true, true, null,
                labelContent, null, null, null, null, null, false, 0, 0, null, UiComponents.buttonColors(composer), composer, 806903856, 0, 4193704);
        Object rememberedDismiss = composer.rememberedValue();
        // Built once, and the same instance both dismisses the menu and serves as the click of the
        // lone dash item.
        if (rememberedDismiss == empty) {
            rememberedDismiss = new DismissAction(this.expanded, (byte) 8);
            composer.updateRememberedValue(rememberedDismiss);
        }
        Function0 onDismiss = (Function0) rememberedDismiss;
        scope.a((Boolean) this.expanded.getValue(), onDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                ComposableLambdas.rememberLambda(1571045260, (Function3) (menuScope, c, flags) -> {
                    Composer menuComposer = (Composer) c;
                    // The dash item shows only when there is nothing to pick and the picker is
                    // always expandable, and tapping it just runs the dismiss action.
                    if (this.suggestions.isEmpty() && this.alwaysExpandable) {
                        MenuComponents.renderIcon(HomeConfigurationParser.DEFAULT_CONFIG_E, onDismiss, null, null, false, null, null, menuComposer, 6, 0);
                    }
                    for (int index = 0; index < this.suggestions.size(); index++) {
                        String suggestion = (String) this.suggestions.get(index);
                        // The index is captured per item, so picking the third suggestion sends 2.
                        Integer position = index;
                        // Keying the group by the suggestion's text lets each item keep its place
                        // in composition when the list order changes.
                        menuComposer.startMovableGroup(-1097467093, suggestion);
                        MenuComponents.renderIcon((Function2) (itemComposer, itemFlags) -> {
                            TextComposables.text(suggestion, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) itemComposer, 0, 0, 262142);
                            return Unit.INSTANCE;
                        }, () -> {
                            this.onValueChange.invoke(position);
                            // The menu closes after the callback, so it hides whatever
                            // onValueChange does with the pick.
                            this.expanded.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }, null, null, true, null, null, menuComposer, 0, 16);
                        // Closes the movable group opened for this item, so each start has its
                        // matching end.
                        menuComposer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }, composer), composer, 48, 6, 956);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a filtered text field and its suggestion menu inside a dropdown box scope. The field and
 * the menu share two MutableState values, focused and expanded, with the box's other expand
 * handlers, and each callback writes to them. invoke remembers the text-change callback and the
 * dismiss action in the composer's slots, so recompositions reuse them rather than allocating new
 * ones. The menu items come only from filtered, in its order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The field of UiComponents.FilterListSection in its dropdown box: the typed text under the
 * placeholder label, and a menu of the suggestions that match it. Typing hands the text on and
 * opens the menu; a pick hands the suggestion on and closes it.
 */
public final class FilterListBody implements Function3 {
    public final String text;
    public final Function1 onTextChange;
    public final boolean enabled;
    public final ArrayList suggestions;
    public final List filtered;
    public final MutableState focused;
    public final MutableState expanded;
    public final String placeholder;
    public final Function1 onSuggestionSelected;

    public FilterListBody(String text, Function1 onTextChange, boolean enabled, ArrayList suggestions, List filtered, MutableState focused,
            MutableState expanded, String placeholder, Function1 onSuggestionSelected) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.suggestions = suggestions;
        this.filtered = filtered;
        this.focused = focused;
        this.expanded = expanded;
        this.placeholder = placeholder;
        this.onSuggestionSelected = onSuggestionSelected;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        hf1 scope = (hf1) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 0x12, the second argument to shouldExecute is false; with 0x13, it is
        // true. When shouldExecute returns false, the rest of the group is skipped and no field or
        // menu is drawn.
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        boolean inputsChanged = composer.changedInstance(this.onTextChange);
        Object rememberedChange = composer.rememberedValue();
        // The text-change callback is rebuilt only when onTextChange is a different instance, or
        // on the first composition; otherwise the stored callback is reused.
        if (inputsChanged || rememberedChange == empty) {
            // The new text reaches the caller first. Then focused and then expanded are set to
            // true on every keystroke.
            rememberedChange = (Function1) typed -> {
                this.onTextChange.invoke(typed);
                this.focused.setValue(Boolean.TRUE);
                this.expanded.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedChange);
        }
        ComposableBlock labelContent = ComposableLambdas.rememberLambda(-1340618660, new lw(this.placeholder, (byte) 19), composer);
        e26.a(this.text, (Function1) rememberedChange, scope.b(SizeModifiers.horizontalFill, "PrimaryEditable"), this.enabled, false, null,
                labelContent, null, null, null, null, null, false, 1, 0, null, UiComponents.buttonColors(composer), composer, 806879280, 0, 4193704);
        Object rememberedDismiss = composer.rememberedValue();
        // The dismiss action is built once, on the first composition, and then reused. It is never
        // rebuilt when the inputs change.
        if (rememberedDismiss == empty) {
            rememberedDismiss = new DismissAction(this.expanded, (byte) 8);
            composer.updateRememberedValue(rememberedDismiss);
        }
        scope.a(scope.expanded, (Function0) rememberedDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                ComposableLambdas.rememberLambda(-903427744, (Function3) (menuScope, c, flags) -> {
                    Composer menuComposer = (Composer) c;
                    // Each suggestion gets a movable group keyed by its own text, so equal strings
                    // in filtered share a key. An empty filtered list gives a menu with no items.
                    for (Object item : this.filtered) {
                        String suggestion = (String) item;
                        menuComposer.startMovableGroup(-1945622349, suggestion);
                        MenuComponents.renderIcon((Function2) (itemComposer, itemFlags) -> {
                            TextComposables.text(suggestion, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) itemComposer, 0, 0, 262142);
                            return Unit.INSTANCE;
                        }, () -> {
                            // The pick reaches the caller before expanded is set to false, so the
                            // callback runs while the state still says the menu is open.
                            this.onSuggestionSelected.invoke(suggestion);
                            this.expanded.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }, null, null, true, null, null, menuComposer, 0, 16);
                        menuComposer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }, composer), composer, 48, 6, 956);
        return Unit.INSTANCE;
    }
}

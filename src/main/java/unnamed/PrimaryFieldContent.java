/*
 * Composes a text field together with a scope.a block driven by the Boolean in valueState,
 * choosing one of four variants by caseId. Each variant follows the same path. It decides from the
 * change bitmask whether to run, builds field colors, and calls e26.a with the text, a label
 * lambda and a trailing-icon lambda. It then calls scope.a with the flag, a remembered dismiss
 * action and an options lambda wired to options, onSelect and valueState. The variants differ in
 * how blank text is shown, the modifier tag, whether colors are passed, and the byte given to each
 * helper.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PrimaryFieldContent implements Function3
{
    /**
     * Selects the switch branch in invoke. Values 0, 1 and 2 have their own branches, and every
     * other value takes the default branch.
     */
    public final byte caseId;
    public final String text;
    /**
     * Holds the Boolean read as the expanded flag on each composition. The same state is also
     * handed to the trailing-icon, dismiss and options lambdas.
     */
    public final MutableState valueState;
    public final String label;
    public final ArrayList options;
    public final Function1 onSelect;

    /**
     * Always builds the variant with caseId 1. Its parameter order differs from the other
     * constructor, which takes label before valueState.
     */
    public PrimaryFieldContent(String text, MutableState valueState, String label, ArrayList options, Function1 onSelect) {
        this.caseId = 1;
        this.text = text;
        this.valueState = valueState;
        this.label = label;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Em dash placeholder. Only the default branch reads this local, and replaces it with text
        // when text is not blank.
        String displayText = "\u2014";
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this sentinel on the first composition, so each remember block
        // below creates its object once and reuses it afterwards.
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        switch (this.caseId) {
            case 0:
                {
                    hf1 scope = (hf1) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If the caller left the scope bits unset, the scope is compared now: by
                    // instance when bit 8 is set, otherwise by equality. A changed scope adds 4
                    // and an unchanged one adds 2, so starting from 0 an unchanged scope gives 2.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    // The second argument is false only when changed & 0x13 equals 18, which is
                    // the unchanged-scope value 2 plus bit 16. For example, changed 18 gives false
                    // while 19 or 20 gives true; the low bit is passed separately as the first
                    // argument.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier modifier = scope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable");
                        // Three reads of the button_background resource and the accent and
                        // secondary constants fill fixed slots of dc6.h, and the four
                        // backgroundColor calls fill others.
                        long firstButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long primaryFixedColor = LongValue.accent;
                        long secondaryFixedColor = LongValue.SECONDARY;
                        long secondButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long thirdButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        si4 colors = dc6.h(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), thirdButtonColor, firstButtonColor, primaryFixedColor, primaryFixedColor,
                                secondaryFixedColor, 0L, 0L, 0L, secondButtonColor, primaryFixedColor, 0L, composer, 2122286607);
                        Object rememberedChange = composer.rememberedValue();
                        // This slot holds the value-change callback passed to e26.a. Remembered
                        // slots are matched by call order, so adding or reordering remember calls
                        // changes which object each read returns.
                        if (rememberedChange == empty) {
                            rememberedChange = new d2((byte) 19);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        Function1 onValueChange = (Function1) rememberedChange;
                        // The label and trailing icon are wrapped with fixed keys so the same
                        // lambdas are reused across recompositions. The byte given to lw and qf4
                        // differs in each variant.
                        ComposableBlock labelContent = ComposableLambdas.rememberLambda(-1340618660, new lw(this.label, (byte) 9), composer);
                        ComposableBlock trailingIcon = ComposableLambdas.rememberLambda(-1744366727, new qf4(this.valueState, (byte) 3), composer);
                        e26.a(this.text, onValueChange, modifier, false, true, null, labelContent, null, trailingIcon, null, null,
                                null, false, 0, 0, null, colors, composer, 806903856, 0, 4193704);
                        // Read on every composition, so a write to valueState's Boolean leads to
                        // this read running again.
                        boolean expanded = (Boolean) this.valueState.getValue();
                        Object rememberedDismiss = composer.rememberedValue();
                        if (rememberedDismiss == empty) {
                            // The dismiss action captures valueState once. Because it is
                            // remembered without a key, a different MutableState passed in later
                            // would not reach it.
                            rememberedDismiss = new DismissAction(this.valueState, (byte) 8);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        // The last flag argument is 6 | ((changed << 3) & 0x70), which moves the
                        // scope bits up by three; for example, changed 4 gives 6 | 32 = 38.
                        scope.a(expanded, (Function0) rememberedDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                                ComposableLambdas.rememberLambda(-375636992, new rf0(this.options, this.onSelect, this.valueState, (byte) 0), composer),
                                composer, 48, 6 | changed << 3 & 0x70, 956);
                    } else {
                        // When skipped, the composer jumps over this group and the previously
                        // composed output stays.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    hf1 scope = (hf1) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Unlike case 0, blank or whitespace-only text is replaced by the em dash.
                        String shownText = StringsKt.isBlank(this.text) ? "\u2014" : this.text;
                        // Only this variant tags its modifier PrimaryEditable; the others use
                        // PrimaryNotEditable.
                        Modifier modifier = scope.b(SizeModifiers.horizontalFill, "PrimaryEditable");
                        long firstButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long primaryFixedColor = LongValue.accent;
                        long secondaryFixedColor = LongValue.SECONDARY;
                        long secondButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long thirdButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        si4 colors = dc6.h(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), thirdButtonColor, firstButtonColor, primaryFixedColor, primaryFixedColor,
                                secondaryFixedColor, 0L, 0L, 0L, secondButtonColor, primaryFixedColor, 0L, composer, 2122286607);
                        Object rememberedChange = composer.rememberedValue();
                        if (rememberedChange == empty) {
                            rememberedChange = new pq3((byte) 27);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        e26.a(shownText, (Function1) rememberedChange, modifier, false, true, null,
                                ComposableLambdas.rememberLambda(1406211627, new lw(this.label, (byte) 19), composer), null,
                                ComposableLambdas.rememberLambda(766083182, new qf4(this.valueState, (byte) 6), composer), null, null, null, false, 0, 0,
                                null, colors, composer, 806903856, 0, 4193704);
                        boolean expanded = (Boolean) this.valueState.getValue();
                        Object rememberedDismiss = composer.rememberedValue();
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new DismissAction(this.valueState, (byte) 29);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        scope.a(expanded, (Function0) rememberedDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                                ComposableLambdas.rememberLambda(-784989689, new rf0(this.options, this.onSelect, this.valueState, (byte) 1), composer),
                                composer, 48, 6 | changed << 3 & 0x70, 956);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    hf1 scope = (hf1) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        String shownText = StringsKt.isBlank(this.text) ? "\u2014" : this.text;
                        Modifier modifier = scope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable");
                        Object rememberedChange = composer.rememberedValue();
                        if (rememberedChange == empty) {
                            rememberedChange = new sv4((byte) 15);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        // This variant passes null where the others pass colors, and uses a
                        // different final mask.
                        e26.a(shownText, (Function1) rememberedChange, modifier, false, true, null,
                                ComposableLambdas.rememberLambda(-182638314, new lw(this.label, (byte) 25), composer), null,
                                ComposableLambdas.rememberLambda(968856857, new qf4(this.valueState, (byte) 8), composer), null, null, null, false, 0, 0,
                                null, null, composer, 806903856, 0, 8388008);
                        boolean expanded = (Boolean) this.valueState.getValue();
                        Object rememberedDismiss = composer.rememberedValue();
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new DismissAction(this.valueState, (byte) 11);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        scope.a(expanded, (Function0) rememberedDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                                ComposableLambdas.rememberLambda(-1514094606, new rf0(this.options, this.onSelect, this.valueState, (byte) 3), composer),
                                composer, 48, 6 | changed << 3 & 0x70, 956);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    hf1 scope = (hf1) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // isBlank counts whitespace-only text as blank, so a value of spaces still
                        // shows the em dash.
                        if (!StringsKt.isBlank(this.text)) {
                            displayText = this.text;
                        }
                        long firstButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long primaryFixedColor = LongValue.accent;
                        long secondaryFixedColor = LongValue.SECONDARY;
                        long secondButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long thirdButtonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        si4 colors = dc6.h(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), thirdButtonColor, firstButtonColor, primaryFixedColor, primaryFixedColor,
                                secondaryFixedColor, 0L, 0L, 0L, secondButtonColor, primaryFixedColor, 0L, composer, 2122286607);
                        Modifier modifier = scope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable");
                        Object rememberedChange = composer.rememberedValue();
                        if (rememberedChange == empty) {
                            rememberedChange = new sv4((byte) 14);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        e26.a(displayText, (Function1) rememberedChange, modifier, false, true, null,
                                ComposableLambdas.rememberLambda(1597141055, new lw(this.label, (byte) 24), composer), null,
                                ComposableLambdas.rememberLambda(-1066971556, new qf4(this.valueState, (byte) 7), composer), null, null, null, false, 0, 0,
                                null, colors, composer, 806903856, 0, 4193704);
                        boolean expanded = (Boolean) this.valueState.getValue();
                        Object rememberedDismiss = composer.rememberedValue();
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new DismissAction(this.valueState, (byte) 10);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        scope.a(expanded, (Function0) rememberedDismiss, null, null, false, null, ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                                ComposableLambdas.rememberLambda(-1905590301, new rf0(this.options, this.onSelect, this.valueState, (byte) 2), composer),
                                composer, 48, 6 | changed << 3 & 0x70, 956);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor used for any variant. caseId is stored as given, and any value other
     * than 0, 1 or 2 lands in the default branch.
     */
    public PrimaryFieldContent(String text, String label, MutableState valueState, ArrayList options, Function1 onSelect, byte caseId) {
        this.caseId = caseId;
        this.text = text;
        this.label = label;
        this.valueState = valueState;
        this.options = options;
        this.onSelect = onSelect;
    }
}

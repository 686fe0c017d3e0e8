/*
 * Three Compose content lambdas, chosen by variant, all built around one boolean MutableState.
 * Variant 0 draws an action bar entry wired to the supplier and a menu whose label shows the
 * string. Variant 2 comes from the three-argument constructor and is handled by the default
 * branch. It draws an action bar entry driven by a ClickHandler and a menu whose content is a
 * nested instance of this class with variant 1. Variant 1 draws two menu icons: one runs the
 * supplier through an ActionWrapper, the other uses a remembered EmptyAction and a label.
 */
package unnamed;

import com.beltetec.ioliving.ui.TaskActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda2 implements Function3 {
    public final byte variant;
    public final MutableState expanded;
    public final Function0 content;
    public final String content2;

    /**
     * Fixes the variant at 2. invoke has no case 2, so this variant runs the default branch.
     */
    public ComposeContentLambda2(MutableState mutableBooleanState, Function0 actionSupplier, String str) {
        this.variant = 2;
        this.expanded = mutableBooleanState;
        this.content = actionSupplier;
        this.content2 = str;
    }

    /**
     * Lets the caller pick the variant. The default branch uses this constructor with variant 1 to
     * build the menu body.
     */
    public ComposeContentLambda2(Function0 actionSupplier, MutableState mutableBooleanState, String str, byte b) {
        this.variant = b;
        this.expanded = mutableBooleanState;
        this.content = actionSupplier;
        this.content2 = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument carries the Compose changed flags, and the second is the Composer
        // used by every branch.
        int intValue = (Integer) obj3;
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = this.content2;
        Function0 actionSupplier = this.content;
        MutableState mutableBooleanState = this.expanded;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj2;
                int i = TaskActivityCompose.DEFAULT_INT;
                // The second argument is false only when bit 4 is set and bit 0 is clear. Flags
                // 0x10 gives false, while 0x11 or 0x01 gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean changedInstance = composer.changedInstance(actionSupplier);
                    Object rememberedValue = composer.rememberedValue();
                    // The ActionWrapper over the supplier and state is rebuilt only when the
                    // supplier instance changes or the slot is empty.
                    if (changedInstance || rememberedValue == EmptyComposerSlot.EMPTY) {
                        rememberedValue = new ActionWrapper(actionSupplier, mutableBooleanState, (byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 actionSupplier2 = (Function0) rememberedValue;
                    ActionBar.render(actionSupplier2, null, false, null, null, TaskIconPalette.primary, composer, 1572864, 62);
                    boolean booleanValue = ((Boolean) mutableBooleanState.getValue()).booleanValue();
                    Object rememberedValue2 = composer.rememberedValue();
                    // This handler depends only on the state object, so it is created only while
                    // its slot is empty and reused after that.
                    if (rememberedValue2 == EmptyComposerSlot.EMPTY) {
                        rememberedValue2 = new ClickHandler(mutableBooleanState, (byte) 24);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The menu's expanded flag is read from the state on every recomposition. Its
                    // content is a lambda remembered under its own integer key, which shows the
                    // string.
                    MenuComponents.render(booleanValue, (Function0) rememberedValue2, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdas.rememberLambda(1117165088, new LabelStateHolder(str, (byte) 4), composer), composer, 48, 2044);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj2;
                // Uses the same flag test as the other branches: the body is skipped only when bit
                // 4 is set and bit 0 is clear.
                if (composer2.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean changedInstance2 = composer2.changedInstance(actionSupplier);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == EmptyComposerSlot.EMPTY) {
                        // The same wrapping as variant 0 but with tag 5, so this icon's click uses
                        // a different ActionWrapper behaviour over the same supplier and state.
                        rememberedValue3 = new ActionWrapper(actionSupplier, mutableBooleanState, (byte) 5);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 actionSupplier3 = (Function0) rememberedValue3;
                    MenuComponents.renderIcon(ColorPalette.starActive, actionSupplier3, null, null, false, null, null, composer2, 6, 508);
                    // The label block is remembered under its own key, so each recomposition
                    // reuses the same block for the string.
                    ComposableBlock labelContent = ComposableLambdas.rememberLambda(-1215597699, new LabelContent(str, (byte) 20), composer2);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (rememberedValue6 == EmptyComposerSlot.EMPTY) {
                        // This action takes no inputs from the lambda, so it is made once and
                        // reused while its slot holds a value.
                        rememberedValue6 = new EmptyAction((byte) 18);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    MenuComponents.renderIcon(labelContent, (Function0) rememberedValue6, null, null, false, null, null, composer2, 196662, 476);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj2;
                if (composer3.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (rememberedValue4 == EmptyComposerSlot.EMPTY) {
                        rememberedValue4 = new ClickHandler(mutableBooleanState, (byte) 27);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    // In this variant the action bar entry is driven only by the state, through a
                    // ClickHandler tagged 27, and not by the supplier.
                    ActionBar.render((Function0) rememberedValue4, null, false, null, null, ColorPalette.primary, composer3, 1572870, 62);
                    boolean booleanValue2 = ((Boolean) mutableBooleanState.getValue()).booleanValue();
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (rememberedValue5 == EmptyComposerSlot.EMPTY) {
                        rememberedValue5 = new ClickHandler(mutableBooleanState, (byte) 28);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    // Nests a variant-1 instance as the menu content. It passes the same supplier,
                    // state and string, so its icons work on the same menu state as this action
                    // bar.
                    MenuComponents.render(booleanValue2, (Function0) rememberedValue5, null, 0L, null, null, null, ThemeColors.backgroundColor(0L, composer3, 1), 0.0f, ComposableLambdas.rememberLambda(-850841052, new ComposeContentLambda2(actionSupplier, mutableBooleanState, str, (byte) 1), composer3), composer3, 48, 1916);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}

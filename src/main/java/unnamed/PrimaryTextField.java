/*
 * Composable body, run as a three-argument lambda of column scope, composer and change flags. It
 * shows the fixed text with a label and a trailing element, then opens a popup through the column
 * scope whose content receives enabled, onAction and items. The remembered no-op value-change
 * callback means input never alters text. visibleState is shared by the trailing lambda, the
 * popup's shown flag, its dismiss action and the content lambda.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PrimaryTextField implements Function3 {
    public final String text;
    public final String label;
    public final MutableState visibleState;
    public final boolean enabled;
    public final Function1 onAction;
    public final ArrayList items;

    public PrimaryTextField(String str, String str2, MutableState mutableBooleanState, boolean z, Function1 function1, ArrayList arrayList) {
        this.text = str;
        this.label = str2;
        this.visibleState = mutableBooleanState;
        this.enabled = z;
        this.onAction = function1;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object t, Object u, Object v) {
        int i;
        hf1 columnScope = (hf1) t;
        Composer composer = (Composer) u;
        int iIntValue = ((Integer) v).intValue();
        columnScope.getClass();
        int i2 = iIntValue;
        // The scope's change bits are computed only when the caller left bits 0–2 clear. Bit 8
        // selects an identity comparison over equals, and a change adds 4, otherwise 2; for
        // example, incoming 0 with an unchanged scope becomes 2.
        if ((iIntValue & 6) == 0) {
            if ((iIntValue & 8) == 0 ? composer.changed(columnScope) : composer.changedInstance(columnScope)) {
                i = 4;
            } else {
                i = 2;
            }
            i2 = iIntValue | i;
        }
        int i3 = i2;
        // When (flags & 19) equals 18 the second argument is false, so the composer may skip to
        // the group end and emit nothing; flags 20, where the scope changed, give true.
        if (!composer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            si4 colors = vv2.h(composer);
            Modifier modifierB = columnScope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable");
            EmptyComposerSlot companion = EmptyComposerSlot.EMPTY;
            Object objCreateProcessingHandler = composer.rememberedValue();
            // Filled once per call site, so every recomposition passes the same no-op callback
            // instance and the text field's inputs stay stable.
            if (objCreateProcessingHandler == companion) {
                objCreateProcessingHandler = new NoOpCallback((byte) 9);
                composer.updateRememberedValue(objCreateProcessingHandler);
            }
            Function1 onValueChange = (Function1) objCreateProcessingHandler;
            MutableState mutableBooleanState = this.visibleState;
            ComposableBlock composableBlockObtainState = ComposableLambdas.rememberLambda(-1962571400, new LabelLambda(this.label, (byte) 4), composer);
            ComposableBlock composableBlockObtainState2 = ComposableLambdas.rememberLambda(1924314005, new TrailingLambda(mutableBooleanState, (byte) 2), composer);
            e26.a(this.text, onValueChange, modifierB, true, true, null, composableBlockObtainState, null, composableBlockObtainState2, null, null, null, true, 0, 0, null, colors, composer, 806903856, 12582912, 4062624);
            // Reading visibleState here makes a toggle recompose this block and update the popup's
            // shown flag.
            boolean zBooleanValue = ((Boolean) mutableBooleanState.getValue()).booleanValue();
            Object objCreateProcessingHandler2 = composer.rememberedValue();
            if (objCreateProcessingHandler2 == companion) {
                objCreateProcessingHandler2 = new StateAction(mutableBooleanState, (byte) 3);
                composer.updateRememberedValue(objCreateProcessingHandler2);
            }
            // The last flags are 6 ORed with the incoming scope bits shifted left by 3, which
            // moves this lambda's bits 1–3 into the callee's slot for its second parameter.
            columnScope.a(zBooleanValue, (Function0) objCreateProcessingHandler2, null, null, false, null, 0L, 0.0f, ComposableLambdas.rememberLambda(-92894948, new ContentLambda(this.enabled, this.onAction, this.items, mutableBooleanState), composer), composer, 48, ((i3 << 3) & 112) | 6, 1020);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds a clickable modifier chain during composition. An interaction buffer is remembered once
 * at this position and handed to both the indication and the click element, so the feedback reacts
 * to the same presses that trigger the click action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    public final BaseRegistry modifierSource;
    public final boolean enabled;
    public final MutableHolder params;
    public final Function0 content;

    public ContentLambda(BaseRegistry registry, boolean z, MutableHolder mutableHolder, Function0 actionSupplier) {
        this.modifierSource = registry;
        this.enabled = z;
        this.params = mutableHolder;
        this.content = actionSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(-1525724089);
        // On first composition the slot holds EMPTY, so a new EventBuffer is created and stored;
        // later recompositions get the same instance back.
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == EmptyComposerSlot.EMPTY) {
            objRememberedValue = new EventBuffer();
            composer.updateRememberedValue(objRememberedValue);
        }
        EventBuffer eventBuffer = (EventBuffer) objRememberedValue;
        Modifier indicated = Indications.indication(ModifierCompanion.INSTANCE, eventBuffer, this.modifierSource);
        MutableHolder role = this.params;
        Function0 onClick = this.content;
        boolean z = this.enabled;
        // Only enabled, params and content come from this object; the other click element
        // arguments are fixed.
        Modifier vr = indicated.then(new ClickableNodeElement(eventBuffer, null, false, z, null, role, onClick));
        composer.endGroup(false);
        return vr;
    }
}

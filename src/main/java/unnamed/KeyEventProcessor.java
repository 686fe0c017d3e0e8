/*
 * Composable modifier factory that turns a text field's captured settings into a key-input
 * modifier element. Each call opens a replaceable group and remembers an input-state holder and
 * key bindings across recompositions. It then builds a fresh handler from the captured fields plus
 * those two and remembers a function reference to the handler's process method. The group is
 * closed before the element is returned, and the three slot reads run in the same order on every
 * pass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class KeyEventProcessor implements Function3 {
    // Capture parameters from enclosing scope
    public final TextInputState state;
    public final TextStyleSpec textStyle;
    public final TextFieldValue keyMapper;
    public final boolean enabled;
    public final boolean readOnly;
    public final IndexMapper interactionSource;
    public final VisualTransformer visualTransformation;
    public final Function1 onKeyEvent;
    public final int maxLines;

    public KeyEventProcessor(TextInputState state,
                             TextStyleSpec textStyle,
                             TextFieldValue keyMapper,
                             boolean enabled,
                             boolean readOnly,
                             IndexMapper interactionSource,
                             VisualTransformer visualTransformation,
                             Function1 onKeyEvent,
                             int maxLines) {
        this.state = state;
        this.textStyle = textStyle;
        this.keyMapper = keyMapper;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.visualTransformation = visualTransformation;
        this.onKeyEvent = onKeyEvent;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier modifierArg = (Modifier) modifier;
        Composer composerArg = (Composer) composer;
        ((Integer) changed).intValue();
        composerArg.startReplaceGroup(851809892);

        // Remembered input state
        Object obj = composerArg.rememberedValue();
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        // EMPTY marks a slot that was never written; only then is a new holder created and stored,
        // so later recompositions get the same holder back.
        if (obj == empty) {
            obj = new InputStateHolder();
            composerArg.updateRememberedValue(obj);
        }
        final InputStateHolder holder = (InputStateHolder) obj;

        // Remembered key bindings
        Object bindingsObj = composerArg.rememberedValue();
        if (bindingsObj == empty) {
            bindingsObj = new KeyBindings();
            composerArg.updateRememberedValue(bindingsObj);
        }
        KeyBindings bindings = (KeyBindings) bindingsObj;

        // A new handler is built on every pass; whether it counts as changed is decided by the
        // composer's change check below.
        KeyInputHandler handler = new KeyInputHandler(state, textStyle, keyMapper, enabled, readOnly, holder,
                interactionSource, visualTransformation, bindings, onKeyEvent, maxLines);

        // Reference to the handler's process method, recreated when the handler changes
        boolean handlerChanged = composerArg.changed(handler);
        Object obj2 = composerArg.rememberedValue();

        // Example: the first composition finds EMPTY and stores a reference; later passes reuse it
        // unless changed(handler) reports a different handler.
        if (handlerChanged || obj2 == empty) {
            // Wraps the handler's one-argument process method, which takes a key event and returns
            // a boolean.
            FunctionRef reference = new FunctionRef(1, handler, KeyInputHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 9);
            composerArg.updateRememberedValue(reference);
            obj2 = reference;
        }

        Function1 delegate = (Function1) obj2;

        KeyInputElement result = new KeyInputElement(
            delegate,
            null
        );

        // Closes the group opened by startReplaceGroup.
        composerArg.endGroup(false);
        return result;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose Material's TextField (renamed: e26.a): a node that records the value and its
 * change handler, with the label (the placeholder while it is empty) and the trailing icon composed
 * inside.
 */
public final class e26 {
    private e26() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Function2 placeholder, Function2 trailingIcon, Object prefix, Object suffix, Object supportingText,
            boolean isError, int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed,
            int changed1, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.value = value;
        node.onValueChange = onValueChange;
        if (label != null) {
            label.invoke(composer, 0);
        }
        if (placeholder != null && value.isEmpty()) {
            placeholder.invoke(composer, 0);
        }
        if (trailingIcon != null) {
            trailingIcon.invoke(composer, 0);
        }
        composer.endGroup(true);
    }
}

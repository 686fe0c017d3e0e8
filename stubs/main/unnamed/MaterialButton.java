package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose Material's IconButton: a node with its click handler and its content (the icon). */
public final class MaterialButton {
    private MaterialButton() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        content.invoke(composer, 6);
        composer.endGroup(true);
    }
}

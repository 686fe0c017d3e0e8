package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's Button (a) and TextButton (c): a node that records its click handler and whether it is
 * enabled, with its content (the label) inside.
 */
public final class rh6 {
    private rh6() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        content.invoke(null, composer, 6);
        composer.endGroup(true);
    }

    /** TextButton: the same node with its label. */
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Function3 content,
            Composer composer, int changed, int defaults) {
        a(onClick, modifier, enabled, shape, colors, null, border, null, content, composer, changed, defaults & ~0x1F8);
    }
}

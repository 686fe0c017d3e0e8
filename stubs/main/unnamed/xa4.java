package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose Material's Surface (renamed: xa4.a; xa4.b is its clickable form, which records its
 * click handler and enabled on the node): a node that composes its content; nothing is drawn.
 */
public final class xa4 {
    private xa4() {
    }

    public static void a(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, Function2 content, Composer composer, int changed, int defaults) {
        composer.emitNode(modifier);
        content.invoke(composer, 0);
        composer.endGroup(true);
    }

    /** Bit 2 of defaults leaves enabled at its default, true. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Object shape, long color, long contentColor, float elevation,
            Object border, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's Button (renamed: Buttons.button): a node that records its click
 * handler and enabled, with its content (the label) composed inside. Shape, colors, elevation, border
 * and padding have no effect.
 */
public final class Buttons {
    private Buttons() {
    }

    /** Bit 4 of defaults leaves enabled at its default, true. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(null, composer, 0);
        composer.endGroup(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Compose Material button that shows a logger card's limit (renamed:
 * IconButtons.iconButton: onClick, content, then arguments the card leaves unset): a node that
 * records its click handler and whether it is enabled, with its content composed inside.
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Object interactionSource, Composer composer, int changed) {
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose Material's IconButton (renamed: ActionBar.render): a node that records its
 * click handler and enabled, with its icon composed inside.
 */
public final class ActionBar {
    private ActionBar() {
    }

    /** Bit 4 of defaults leaves enabled at its default, true. */
    public static void render(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}

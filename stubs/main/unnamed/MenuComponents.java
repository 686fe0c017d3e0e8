package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's DropdownMenu (renamed: MenuComponents.render) and DropdownMenuItem
 * (renamed: MenuComponents.renderIcon): the menu's items are composed while it is expanded; an item
 * is a node that records its click handler, with its text composed inside.
 */
public final class MenuComponents {
    private MenuComponents() {
    }

    public static void render(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Function3 content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(expanded ? 1 : 0);
        if (expanded) {
            composer.emitNode(modifier);
            content.invoke(null, composer, 0);
            composer.endGroup(true);
        }
        composer.endGroup(false);
    }

    /** Bit 16 of defaults leaves enabled at its default, true. */
    public static void renderIcon(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, boolean enabled,
            Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode(modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 16) != 0 || enabled;
        text.invoke(composer, 0);
        composer.endGroup(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's Button (a, the same as Buttons.button) and TextButton (c): a node that records its click
 * handler and whether it is enabled, with its content (the label) inside.
 */
public final class rh6 {
    private rh6() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** TextButton: the same node with its label. */
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Function3 content,
            Composer composer, int changed, int defaults) {
        a(onClick, modifier, enabled, shape, colors, null, border, null, content, composer, changed, defaults & ~0x1F8);
    }
}

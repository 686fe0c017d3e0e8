package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose foundation's Modifier.clickable in its default-argument form (renamed:
 * Clickables.clickable): records the click handler, and whether it is enabled, on the node.
 */
public final class Clickables {
    private Clickables() {
    }

    /** Bit 1 of defaults leaves enabled at its default, true. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0 onClick, int defaults) {
        boolean on = (defaults & 1) != 0 || enabled;
        return modifier.then(new Modifier() {
            @Override
            public void recordOn(ComposeNode node) {
                node.onClick = onClick;
                node.enabled = on;
            }
        });
    }
}

package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose foundation's Spacer (renamed: pj6.c = Spacer.add/show = Spacers.spacer): an empty node;
 * and for Material3's Card (renamed: Spacer.card): a node with its content composed inside.
 */
public final class Spacer {
    private Spacer() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        composer.emitNode(modifier);
        composer.endGroup(true);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        spacer(composer, modifier);
    }

    /** Shape, colours and elevation have no effect. */
    public static void card(Modifier modifier, Object shape, ColorScheme colors, ColorSpec elevation, Function3 content,
            Composer composer, int changed) {
        composer.emitNode(modifier);
        content.invoke(CardContentScope.INSTANCE, composer, 6);
        composer.endGroup(true);
    }
}

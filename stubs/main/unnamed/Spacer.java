package unnamed;

/** Stand-in for Compose foundation's Spacer (renamed: pj6.c = Spacer.add/show = Spacers.spacer): an empty node. */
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
}

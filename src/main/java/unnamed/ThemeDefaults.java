/*
 * Compose-style helper that returns a KeyedPair for an arrangement and an alignment. The Top/Start
 * default gets one shared static pair. Any other combination gets a pair remembered in the
 * composer and rebuilt when an argument changes.
 */
package unnamed;

public abstract class ThemeDefaults {

    // ==== CONSTANTS ====
    public static final KeyedPair rememberKeyedPair;

    public static final KeyedPair rememberKeyedPair(NestedScrollDelegate value, Alignment type, Composer $composer, int $changed) {
        // The default case skips remember entirely, opens and closes its own group, and returns
        // the preallocated pair.
        if (value.equals(Arrangements.Top) && type.equals(Alignments.Start)) {
            $composer.startReplaceGroup(-1446604504);
            $composer.endGroup(false);
            return rememberKeyedPair;
        }
        $composer.startReplaceGroup(-1446550657);
        // isTrue becomes 1 when either argument is known to have changed from the $changed bits,
        // or is found changed by asking the composer.
        int isTrue = ((($changed & 14) ^ 6) > 4 && $composer.changed(value) || ($changed & 6) == 4 ? 1 : 0)
                | (((($changed & 112) ^ 48) <= 32 || !$composer.changed(type)) && ($changed & 48) != 32 ? 0 : 1);

        Object createNew = $composer.rememberedValue();
        // A new pair is created and stored when an argument changed or when the remembered slot is
        // still empty.
        if (isTrue != 0 || createNew == EmptyComposerSlot.EMPTY) {
            createNew = new KeyedPair(value, type);
            $composer.updateRememberedValue(createNew);
        }
        KeyedPair keyedPair = (KeyedPair) createNew;
        $composer.endGroup(false);
        return keyedPair;
    }

    static {
        rememberKeyedPair = new KeyedPair(Arrangements.Top, Alignments.Start);
    }
}

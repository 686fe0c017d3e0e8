package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class MessageBanner {
    public static final long bannerPadding = DimensionUnits.sp(20);

    /**
     * A null message throws before the composer is touched. The passed modifier is used only when
     * the body is skipped; otherwise sr2.X replaces it.
     */
    public static final void showBanner(String message, Modifier modifier, Composer composer, int changed) {
        if (message == null) {
            throw new NullPointerException();
        }
        composer.startRestartGroup(1999883962);
        // 432 is always set, so the skip test below depends only on the message bit (4 changed, 2
        // unchanged) and bit 0 of changed.
        int dirty = changed | 432 | (composer.changed(message) ? 4 : 2);
        Modifier modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            Object obj = EmptyComposerSlot.EMPTY;
            if (remembered == obj) {
                remembered = new bl0((byte) 3);
                composer.updateRememberedValue(remembered);
            }
            Function3 block = (Function3) remembered;
            modifier2 = ModifierCompanion.INSTANCE;
            Modifier styledModifier = rr5.b(modifier2, block).c(modifier2);
            nl4 textStyle = (nl4) composer.consume(wk4.a);
            long parentSize = ((xh0) composer.consume(mp0.a)).a;
            nl4 mergedStyle = nl4.a(textStyle, parentSize, bannerPadding, hn1.Z, null, 0L, bannerPadding, null, 16646136);
            long horizontalPadding = DimensionUnits.sp(8);
            long elevation = en6.d(0.25);
            z86.a(message, styledModifier, mergedStyle, 0, false, 1, 0, new ko(horizontalPadding, bannerPadding, elevation), composer, dirty & 14 | 1772544, 400);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        sh3 s = composer.endRestartGroup();
        if (s != null) {
            // Receives changed as passed in, not dirty, along with the modifier actually used.
            s.d = new LambdaDispatcher((byte) 0, changed, message, modifier2);
        }
    }
}

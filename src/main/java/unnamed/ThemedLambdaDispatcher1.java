/*
 * Draws a fixed icon content chosen by kind whenever Compose invokes it with a composer and its
 * changed flags. Kind 17 draws the refresh drawable as an icon, and any other kind throws.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable icon contents shared as singletons, by kind: 17 is the QR camera's lens switch. */
public final class ThemedLambdaDispatcher1 implements Function2 {
    public final byte kind;

    public ThemedLambdaDispatcher1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        // When shouldExecute returns false, the group is skipped and what it last drew is kept.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 17:
                IconComposables.icon(PainterResources.load(R.drawable.refresh, composer, 6), null, null, 0L, composer, 48, 12);
                break;
            default:
                throw new IllegalStateException("Unknown icon content " + this.kind);
        }
        return Unit.INSTANCE;
    }
}

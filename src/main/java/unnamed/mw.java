/*
 * Draws a screen's top app bar in the colours held by background and textColor. The title slot is
 * a fixed composable block, the navigation slot is a remembered lambda that renders ActionBar with
 * onBack as its action, and the actions slot is empty. When the call is not forced and Compose
 * reports nothing changed, the body is skipped and the composer jumps to the group's end, keeping
 * the earlier output.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A screen's top bar (kind 0: the blast chilling list's): its title and the home button, which
 * leaves the screen, in the bar's colours.
 */
public final class mw implements Function2 {
    public final long background;
    public final long textColor;
    public final Function0 onBack;
    public final byte kind;

    public mw(long background, long textColor, Function0 onBack, byte kind) {
        this.background = background;
        this.textColor = textColor;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed forces a run; otherwise the low two bits being exactly 2 let the
        // composer skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TopBarColors colors = TopBarDefaults.colors(background, LongValue.UNSPECIFIED, textColor, textColor, composer, 0);
            TopBars.topAppBar(new ComposableBlock(-1340853167, false, new ThemedLambdaDispatcher((byte) 1)), null,
                    ComposableLambdas.rememberLambda(-1602386705, (Function2) (c, flags) -> {
                        ActionBar.render(onBack, null, true, null, null, new ComposableBlock(-1213431953, false, new ThemedLambdaDispatcher((byte) 2)),
                                (Composer) c, 0, 0);
                        return Unit.INSTANCE;
                    }, composer), (Function3) (scope, c, flags) -> Unit.INSTANCE, 0.0f, null, colors, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

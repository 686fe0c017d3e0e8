/*
 * Two unrelated uses share one class, and the constructor decides which: the bar constructor
 * stores colours and a back callback with changed at 0, while the badge constructor stores text
 * and colours and fixes kind at 2. The fields first, second and value therefore mean different
 * things for each kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The blast chilling screens' top bars in the app's bar colours (kind 0 the list, 1 the details: a
 * home button that goes back, and the title), and the restart of UiComponents.TextBadge (kind 2).
 */
public final class SurfaceLambda implements Function2 {
    public final long first;
    public final long second;
    public final Object value;
    public final int changed;
    public final byte kind;

    public SurfaceLambda(long barColor, long barTextColor, Function0 onBack, byte kind) {
        this.first = barColor;
        this.second = barTextColor;
        this.value = onBack;
        this.changed = 0;
        this.kind = kind;
    }

    public SurfaceLambda(String text, long background, long textColor, int changed) {
        this.value = text;
        this.first = background;
        this.second = textColor;
        this.changed = changed;
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The badge path ignores changedArg, never skips, and calls TagLabel with the stored
        // flags, lowest bit set.
        if (kind == 2) {
            UiComponents.TagLabel((String) value, first, second, composer, RecomposeFlags.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        int flags = (Integer) changedArg;
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function0 onBack = (Function0) value;
        // Kind 0 builds new title and icon blocks, while any other kind takes the shared constant
        // blocks from HomeConfigurationParser.
        Function2 title = kind == 0 ? new ComposableBlock(-1583734071, false, new ThemedLambdaDispatcher((byte) 1)) : HomeConfigurationParser.DEFAULT_CONFIG_A;
        Function2 icon = kind == 0 ? new ComposableBlock(-1287036432, false, new ThemedLambdaDispatcher((byte) 2)) : HomeConfigurationParser.DEFAULT_CONFIG_B;
        // Each kind has its own key, so the two bars keep separate remembered navigation blocks;
        // the block draws the action bar with onBack and the chosen icon.
        ComposableBlock navigation = ComposableLambdas.rememberLambda(kind == 0 ? -1975612302 : 1139520751, (Function2) (c, f) -> {
            ActionBar.render(onBack, null, false, null, null, icon, (Composer) c, 196608, 30);
            return Unit.INSTANCE;
        }, composer);
        // first colours the bar, and second fills both later colour slots; the second argument is
        // left at 0L.
        TopBarColors colors = TopBarDefaults.colors(first, 0L, second, second, composer, 0);
        // The actions slot gets a lambda that draws nothing, so the bar shows no action buttons.
        TopBars.topAppBar(title, null, navigation, (Function3) (scope, c, f) -> Unit.INSTANCE, 0.0F, new TopBarWindowInsets(), colors, composer, 390, 250);
        return Unit.INSTANCE;
    }
}

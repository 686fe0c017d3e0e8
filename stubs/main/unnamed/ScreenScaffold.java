package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's Scaffold (renamed: ScreenScaffold.layout): a node with the top bar,
 * the content (given zero padding values, as nothing is measured), the bottom bar, the snackbar host and
 * the floating action button composed inside, each that is given.
 */
public final class ScreenScaffold {
    private ScreenScaffold() {
    }

    public static void layout(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton,
            int floatingActionButtonPosition, long containerColor, long contentColor, Object contentWindowInsets, Function3 content,
            Composer composer, int changed, int defaults) {
        composer.emitNode(modifier);
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        content.invoke(new FixedPadding(0f, 0f, 0f, 0f), composer, 0);
        if (bottomBar != null) {
            bottomBar.invoke(composer, 0);
        }
        if (snackbarHost != null) {
            snackbarHost.invoke(composer, 0);
        }
        if (floatingActionButton != null) {
            floatingActionButton.invoke(composer, 0);
        }
        composer.endGroup(true);
    }
}

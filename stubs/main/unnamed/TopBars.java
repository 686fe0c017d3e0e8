package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Compose Material's TopAppBar (renamed: TopBars.topAppBar): a node with the navigation icon, the title and the actions composed inside. */
public final class TopBars {
    private TopBars() {
    }

    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
            Object windowInsets, TopBarColors colors, Composer composer, int changed, int defaults) {
        composer.emitNode(modifier);
        navigationIcon.invoke(composer, 0);
        title.invoke(composer, 0);
        actions.invoke(po3.INSTANCE, composer, 0);
        composer.endGroup(true);
    }
}

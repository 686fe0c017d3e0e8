package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's Dialog(onDismissRequest, properties, content) (renamed:
 * IndicatorComposables.progressIndicator): a node that composes its content while shown.
 */
public final class IndicatorComposables {
    private IndicatorComposables() {
    }

    public static void progressIndicator(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed) {
        DialogHost.show(content, composer, (changed >> 6) & 14);
    }
}

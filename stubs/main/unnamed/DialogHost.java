package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose UI's Dialog as the app calls it (renamed: DialogHost.show): a node that composes its content while shown. */
public final class DialogHost {
    private DialogHost() {
    }

    public static void show(Function2 content, Composer composer, int changed) {
        composer.emitNode(null);
        content.invoke(composer, changed & 14);
        composer.endGroup(true);
    }
}

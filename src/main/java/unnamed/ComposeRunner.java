package unnamed;

import kotlin.jvm.functions.Function2;

/** The app's theme around a screen's content; with no renderer, its colours and type have nothing to style. */
public final class ComposeRunner {
    private ComposeRunner() {
    }

    public static void render(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose Material's Surface (renamed: xa4.a): a node that composes its content; nothing is drawn. */
public final class xa4 {
    private xa4() {
    }

    public static void a(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, Function2 content, Composer composer, int changed, int defaults) {
        composer.emitNode(modifier);
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose UI's Modifier.onSizeChanged (renamed: nt5.b): with no layout, no size is ever reported. */
public final class nt5 {
    private nt5() {
    }

    public static Modifier b(Modifier modifier, Function1 onSizeChanged) {
        return modifier;
    }
}

package unnamed;

/** The logger screen top bar's composable singletons: b, the menu button's icon. */
public final class tc5 {
    public static final ComposableBlock b = new ComposableBlock(-1771540347, false, new ThemedLambdaDispatcher((byte) 18));

    private tc5() {
    }
}

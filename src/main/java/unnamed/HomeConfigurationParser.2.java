package unnamed;

// One of the composable singletons R8 merged into HomeConfigurationParser, whose lambda class
// (ParamDispatcher) is not in the tree and which nothing uses, moved out of the build.
public abstract class HomeConfigurationParser {
    public static final ComposableBlock DEFAULT_CONFIG_D = new ComposableBlock(
            -2104132966,
            false,
            new ParamDispatcher((byte) 4)
    );
}

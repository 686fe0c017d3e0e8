package unnamed;

/** Stand-in for the Compose runtime's rememberComposableLambda (renamed: ComposableLambdas = TableMath.obtainState). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyComposerSlot.EMPTY) {
            // Always tracked, where Compose's rememberComposableLambda takes tracked as an
            // argument.
            ComposableBlock lambda = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(lambda);
            return lambda;
        }
        ComposableBlock lambda = (ComposableBlock) remembered;
        lambda.update(block);
        return lambda;
    }
}

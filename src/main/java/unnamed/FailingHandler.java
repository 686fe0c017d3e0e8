/*
 * Handler whose every call throws the exception HashHelpers builds from its first argument; the
 * static block runs a chained HashHelpers setup once, on class load.
 */
package unnamed;

public final class FailingHandler implements BiAction {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        HashHelpers.finish(HashHelpers.bind(ClassHolder.class,
                HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, new EncoderFactory(1)), 2)));
    }

    @Override // unnamed.BiAction
    public final void handle(Object obj, Object obj2) {
        throw HashHelpers.unsupported(obj);
    }
}

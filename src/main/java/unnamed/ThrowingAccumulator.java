/*
 * BiAction singleton whose accept throws HashHelpers.failure built from the first argument;
 * loading the class also builds a nested HashHelpers node chain over ClassHolder.
 */
package unnamed;

public final class ThrowingAccumulator implements BiAction {
    public static final ThrowingAccumulator INSTANCE = new ThrowingAccumulator();

    static {
        Class<ClassHolder> type2 = ClassHolder.class;
        Class<ClassHolder> type3 = ClassHolder.class;
        Class<ClassHolder> type4 = ClassHolder.class;
        // Wraps three nested() layers, with depth arguments 2, 3 and 4, around an innermost
        // EncoderFactory(1).
        HashHelpers.build(HashHelpers.node(ClassHolder.class,
                HashHelpers.nested(HashHelpers.node(type4,
                HashHelpers.nested(HashHelpers.node(type3,
                HashHelpers.nested(HashHelpers.node(type2, new EncoderFactory(1)), 2)), 3)), 4)));
    }

    @Override  // unnamed.BiAction
    public void accept(Object a, Object b) {
        // The second argument plays no part in the thrown failure.
        throw HashHelpers.failure(a);
    }
}

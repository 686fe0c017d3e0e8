/*
 * BiAction singleton whose accept throws HashHelpers.failure built from the first argument;
 * loading the class first builds a deeper HashHelpers node chain over ClassHolder.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements BiAction {
    public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

    static {
        Class<ClassHolder> type2 = ClassHolder.class;
        Class<ClassHolder> type3 = ClassHolder.class;
        Class<ClassHolder> type4 = ClassHolder.class;
        Class<ClassHolder> type5 = ClassHolder.class;
        Class<ClassHolder> type6 = ClassHolder.class;
        Class<ClassHolder> type7 = ClassHolder.class;
        // Runs once when the class loads: six nested() layers, with depth arguments 2 through 7
        // counted from the inside out, around an innermost EncoderFactory(1).
        HashHelpers.build(HashHelpers.node(ClassHolder.class,
                HashHelpers.nested(HashHelpers.node(type7,
                HashHelpers.nested(HashHelpers.node(type6,
                HashHelpers.nested(HashHelpers.node(type5,
                HashHelpers.nested(HashHelpers.node(type4,
                HashHelpers.nested(HashHelpers.node(type3,
                HashHelpers.nested(HashHelpers.node(type2, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override  // unnamed.BiAction
    public void accept(Object a, Object b) {
        // Only the first argument feeds the thrown failure; the second is ignored.
        throw HashHelpers.failure(a);
    }
}

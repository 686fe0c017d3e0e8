/*
 * Provides a shared singleton two-argument action whose accept always throws the failure that
 * HashHelpers builds from the first argument. Its static block builds a chain of indexed encoder
 * bindings on ClassHolder and seals it.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements BiAction {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    // Evaluated once during class initialization for its side effects.
    static {
        Class<ClassHolder> firstClass = ClassHolder.class;
        Class<ClassHolder> secondClass = ClassHolder.class;
        HashHelpers.seal(HashHelpers.bind(ClassHolder.class, HashHelpers.withIndex(HashHelpers.bind(secondClass, HashHelpers.withIndex(HashHelpers.bind(firstClass, new EncoderFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw HashHelpers.failure(first);
    }
}

/*
 * Singleton BiAction whose accept always throws the exception that HashHelpers.unsupported builds
 * for the first argument. Loading the class chains four ClassHolder put calls, tagged 2, 3 and 4,
 * and builds the result without keeping it.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements BiAction {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<ClassHolder> cls = ClassHolder.class;
        Class<ClassHolder> cls1 = ClassHolder.class;
        Class<ClassHolder> cls2 = ClassHolder.class;
        HashHelpers.build(HashHelpers.put(ClassHolder.class, HashHelpers.tag(HashHelpers.put(cls2, HashHelpers.tag(HashHelpers.put(cls1, HashHelpers.tag(HashHelpers.put(cls, new EncoderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw HashHelpers.unsupported(object);
    }
}

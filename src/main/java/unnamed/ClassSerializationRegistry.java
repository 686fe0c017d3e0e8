/*
 * A singleton BiAction whose accept rejects every call, plus a static block that registers one
 * serializer when the class is initialized. The serializer is built from the inside out:
 * EncoderFactory(1) is combined with ClassHolder.class, then tagged with index 2, and the
 * combine-then-tag step repeats with indices 3, 4 and 5 before a final combine is registered.
 */
package unnamed;

public final class ClassSerializationRegistry implements BiAction {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final ClassSerializationRegistry INSTANCE = new ClassSerializationRegistry();

    @Override
    public final void accept(Object ownerObj, Object descendantObj) {
        // Never returns normally: the exception built from the owner is thrown and the descendant
        // is ignored.
        throw HashHelpers.unexpected(ownerObj);
    }

    static {
        HashHelpers.registerSerializer(
                HashHelpers.combine(
                        ClassHolder.class,
                        HashHelpers.tagWithIndex(
                                HashHelpers.combine(
                                        ClassHolder.class,
                                        HashHelpers.tagWithIndex(
                                                HashHelpers.combine(
                                                        ClassHolder.class,
                                                        HashHelpers.tagWithIndex(
                                                                HashHelpers.combine(
                                                                        ClassHolder.class,
                                                                        HashHelpers.tagWithIndex(
                                                                                HashHelpers.combine(
                                                                                        ClassHolder.class,
                                                                                        new EncoderFactory(1)
                                                                                ), 2)
                                                                ), 3)
                                                ), 4)
                                ), 5)
                )
        );
    }
}

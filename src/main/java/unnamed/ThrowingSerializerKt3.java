/*
 * A singleton handler whose accept ignores its second argument and always throws
 * HashingHelper.unsupported for the object. Class loading first builds, through HashingHelper, a
 * three-level nested EncodedEvent encoder chain that starts from an EventEncoder and carries ids 2
 * and 3.
 */
package unnamed;

public final class ThrowingSerializerKt3
implements BiHandler {

    public static final ThrowingSerializerKt3 INSTANCE = new ThrowingSerializerKt3();

    static {
        Class<EncodedEvent> innerClass = EncodedEvent.class;
        Class<EncodedEvent> middleClass = EncodedEvent.class;
        HashingHelper.finish(HashingHelper.attachNested(EncodedEvent.class,
                HashingHelper.withNestedId(HashingHelper.attachNested(middleClass,
                        HashingHelper.withNestedId(HashingHelper.attachNested(innerClass, new EventEncoder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object e) {
        throw HashingHelper.unsupported(object);
    }

}

/*
 * A singleton handler whose accept always throws HashingHelper.unsupported for the object and
 * ignores the second argument. Loading the class first registers, through HashingHelper, a
 * three-level nested EncodedEvent encoder chain that starts from an EventEncoder and is tagged
 * with ids 2 and 3.
 */
package unnamed;

public final class ThrowingSerializerKt2 implements BiHandler {

    public static final ThrowingSerializerKt2 INSTANCE = new ThrowingSerializerKt2();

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

/*
 * A singleton handler whose accept always throws HashingHelper.unsupported for the given object.
 * Loading the class first registers an EncodedRecord encoder chain through HashingHelper.
 */
package unnamed;

public final class ThrowingSerializerKt
implements BiHandler {

    public static final ThrowingSerializerKt INSTANCE = new ThrowingSerializerKt();

    static {
        Class<EncodedRecord> recordClass = EncodedRecord.class;
        HashingHelper.finish(HashingHelper.attach(EncodedRecord.class,
                HashingHelper.withId(HashingHelper.attach(recordClass, new RecordEncoder(1)), 2)));
    }

    @Override
    public final void accept(Object object, Object e) {
        throw HashingHelper.unsupported(object);
    }

}

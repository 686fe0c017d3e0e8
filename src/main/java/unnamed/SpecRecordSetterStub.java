/*
 * Registers field descriptors for SpecRecord in a static block: it attaches four times, tags the
 * intermediate results 2, 3 and 4, then calls HashHelpers.register. Calling set on the shared
 * INSTANCE always throws the exception that HashHelpers.unsupported returns.
 */
package unnamed;

public final class SpecRecordSetterStub implements BiAction {
    public static final SpecRecordSetterStub INSTANCE = new SpecRecordSetterStub();

    static {
        Class<SpecRecord> declaredClass = SpecRecord.class;
        var field = HashHelpers.attach(declaredClass, new FieldDescriptorFactory(1));
        var field2 = HashHelpers.withTag(field, 2);
        var field3 = HashHelpers.withTag(HashHelpers.attach(declaredClass, field2), 3);
        var field4 = HashHelpers.withTag(HashHelpers.attach(declaredClass, field3), 4);
        var field5 = HashHelpers.attach(declaredClass, field4);
        HashHelpers.register(field5);
    }

    @Override
    public final void set(Object self, Object value) {
        throw HashHelpers.unsupported(self);
    }
}

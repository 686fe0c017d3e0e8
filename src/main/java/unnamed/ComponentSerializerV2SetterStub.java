/*
 * Registers encoders for ComponentSerializerV2 in a static block, feeding each HashHelpers result
 * into the next call before HashHelpers.register. Calling set on the shared INSTANCE always throws
 * the exception that HashHelpers.unsupported returns.
 */
package unnamed;

public final class ComponentSerializerV2SetterStub implements BiAction {
    public static final ComponentSerializerV2SetterStub INSTANCE = new ComponentSerializerV2SetterStub();

    static {
        Class<ComponentSerializerV2> declaredClass = ComponentSerializerV2.class;
        EncoderFactory encoderFactory = new EncoderFactory(1);
        var field = HashHelpers.attachEncoder(declaredClass, encoderFactory);
        var field2 = HashHelpers.withEncoderTag(field, 2);
        var field1 = HashHelpers.attachEncoder(declaredClass, field2);
        HashHelpers.register(field1);
    }

    @Override
    public final void set(Object self, Object value) {
        throw HashHelpers.unsupported(self);
    }
}

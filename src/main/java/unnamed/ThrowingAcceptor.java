/*
 * Registers an encoder setup through HashHelpers when the class loads. Its accept method always
 * throws the exception that HashHelpers.illegalValue builds for the first argument.
 */
package unnamed;

public final class ThrowingAcceptor implements BiAction {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        Class<ClassHolder> cls = ClassHolder.class;
        HashHelpers.build(HashHelpers.bind(ClassHolder.class, HashHelpers.tag(HashHelpers.bind(cls, HashHelpers.tag(HashHelpers.bind(cls, new EncoderFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw HashHelpers.illegalValue(obj);
    }
}

/*
 * Shared BiAction whose static initializer builds a RegistryHelpers chain on ClassHolder.class;
 * onFailure always throws the exception that RegistryHelpers.unsupportedType builds from its first
 * argument.
 */
package unnamed;

public final class ClassRegistrar implements BiAction {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Class<ClassHolder> type = ClassHolder.class;
        Class<ClassHolder> type1 = ClassHolder.class;
        Class<ClassHolder> type2 = ClassHolder.class;
        // Reading from the innermost call outward: attach an EncoderFactory(1), then withIndex 2,
        // 3 and 4, each followed by another attach, then complete.
        RegistryHelpers.complete(RegistryHelpers.attach(ClassHolder.class,
                RegistryHelpers.withIndex(RegistryHelpers.attach(type2,
                        RegistryHelpers.withIndex(RegistryHelpers.attach(type1,
                                RegistryHelpers.withIndex(RegistryHelpers.attach(type, new EncoderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void onFailure(Object OOP, Object object) {
        throw RegistryHelpers.unsupportedType(OOP);
    }
}

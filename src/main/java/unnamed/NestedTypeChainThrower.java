/*
 * BiAction singleton whose handleCall always throws the exception built by HashHelpers.unsupported
 * for the target. Loading the class registers with HashHelpers a chain that binds ClassHolder six
 * times, nested with slots 2 through 6 around an EncoderFactory(1).
 */
package unnamed;

public final class NestedTypeChainThrower implements BiAction {
    public static final NestedTypeChainThrower INSTANCE = new NestedTypeChainThrower();

    @Override
    public final void handleCall(Object target, Object arg) {
        throw HashHelpers.unsupported(target);
    }

    static {
        HashHelpers.register(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}

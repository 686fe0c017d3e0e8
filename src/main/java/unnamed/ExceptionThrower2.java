package unnamed;

/**
 * accept always throws a failure built from value and ignores target.
 */
public final class ExceptionThrower2 implements BiAction {

    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    static {
        final Class<ClassHolder> first = ClassHolder.class;
        final Class<ClassHolder> second = ClassHolder.class;
        final Class<ClassHolder> third = ClassHolder.class;
        // Runs once when the class loads, nesting bind and chain calls with steps 1 to 4 around an
        // EncoderFactory.
        HashHelpers.finish(HashHelpers.bind(ClassHolder.class,
                HashHelpers.chain(HashHelpers.bind(third,
                        HashHelpers.chain(HashHelpers.bind(second,
                                HashHelpers.chain(HashHelpers.bind(first, new EncoderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(final Object value, final Object target) {
        throw HashHelpers.newFailure(value);
    }
}

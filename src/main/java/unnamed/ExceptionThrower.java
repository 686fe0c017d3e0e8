/*
 * Two-argument action whose shared instance ignores the second argument and throws the first after
 * converting it to a throwable. Loading the class also registers a type descriptor for the
 * serializer class.
 */
package unnamed;

public final class ExceptionThrower implements BiAction {
    static {
        Class<ComponentSerializer> clazz = ComponentSerializer.class;
        Class<ComponentSerializer> supportClass = ComponentSerializer.class;

        // The descriptor is built inside out: an integer holder of 1 is bound, then ranked 2,
        // bound again and ranked 3.
        TypeDescriptors.register(TypeDescriptors.bind(ComponentSerializer.class,
                TypeDescriptors.rank(TypeDescriptors.bind(supportClass,
                        TypeDescriptors.rank(TypeDescriptors.bind(clazz, new IntHolder(1)), 2)), 3)));
    }

    public static final ExceptionThrower EXCEPTION_THROWER = new ExceptionThrower();

    @Override
    public final void accept(Object throwable, Object throwable2) {
        throw TypeDescriptors.toThrowable(throwable);
    }
}

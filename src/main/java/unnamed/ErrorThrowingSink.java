/*
 * A shared BiHandler whose accept turns down every call by throwing whatever
 * HashingHelper.unsupported builds from the first argument. Loading the class also registers one
 * nested ComponentSerializer chain with HashingHelper.
 */
package unnamed;

public final class ErrorThrowingSink implements BiHandler {
    public static final ErrorThrowingSink INSTANCE = new ErrorThrowingSink();

    @Override
    public final void accept(final Object o, final Object o2) {
        // The second argument is ignored, and the method never returns normally.
        throw HashingHelper.unsupported(o);
    }

    static {
        final Class<ComponentSerializer> componentSerializerClass = ComponentSerializer.class;
        final Class<ComponentSerializer> componentSerializerClass2 = ComponentSerializer.class;
        final Class<ComponentSerializer> componentSerializerClass3 = ComponentSerializer.class;
        final Class<ComponentSerializer> componentSerializerClass4 = ComponentSerializer.class;
        // The chain holds five wrap calls on ComponentSerializer. The innermost holds
        // IndexEntry(1), and the withIndex calls around it add 2, 3, 4 and 5 in turn. It runs
        // once, when the class is initialized, after INSTANCE has been created.
        HashingHelper.register(HashingHelper.wrap(ComponentSerializer.class,
                HashingHelper.withIndex(HashingHelper.wrap(componentSerializerClass4, HashingHelper.withIndex(HashingHelper.wrap(componentSerializerClass3, HashingHelper.withIndex(HashingHelper.wrap(componentSerializerClass2, HashingHelper.withIndex(HashingHelper.wrap(componentSerializerClass, new IndexEntry(1)), 2)), 3)), 4)), 5)));
    }
}

/*
 * Shared BiAction whose set always throws; loading the class builds a FieldTag chain through
 * HashHelpers, tagged 2 through 5, and seals it.
 */
package unnamed;

public final class DefaultSetterSpec implements BiAction {
    public static final DefaultSetterSpec instance = new DefaultSetterSpec();

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        Class<FieldTag> fourth = FieldTag.class;
        HashHelpers.seal(HashHelpers.attach(FieldTag.class,
                HashHelpers.tagged(HashHelpers.attach(fourth, HashHelpers.tagged(HashHelpers.attach(third, HashHelpers.tagged(HashHelpers.attach(second, HashHelpers.tagged(HashHelpers.attach(first, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.BiAction
    public final void set(Object receiver, Object value) {
        // The value is ignored; whatever HashHelpers.unsupported builds for the receiver is
        // thrown.
        throw HashHelpers.unsupported(receiver);
    }
}

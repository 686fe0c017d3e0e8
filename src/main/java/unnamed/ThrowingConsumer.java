/*
 * A single shared BiAction whose accept throws the Throwable returned by da4.l(first), ignoring
 * the second argument.
 */
package unnamed;

public final class ThrowingConsumer implements BiAction {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<vn5> type = vn5.class;
        da4.v(da4.q(vn5.class, da4.s(da4.q(type, new dn5(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw da4.l(first);
    }
}

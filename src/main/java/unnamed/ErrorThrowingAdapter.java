/*
 * Singleton whose only method a throws whatever da4.l builds from its first argument; loading the
 * class runs da4 calls on vn5.
 */
package unnamed;

public final class ErrorThrowingAdapter implements oy2 {
    public static final ErrorThrowingAdapter INSTANCE = new ErrorThrowingAdapter();

    static {
        Class<vn5> type = vn5.class;
        da4.v(da4.q(vn5.class, da4.s(da4.q(type, new dn5(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw da4.l(obj);
    }
}

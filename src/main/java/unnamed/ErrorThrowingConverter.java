/*
 * Singleton whose method a always throws da4.l of its first argument; its static block nests da4.q
 * and da4.s calls three levels deep over vn5.
 */
package unnamed;

public final class ErrorThrowingConverter implements oy2 {
    public static final ErrorThrowingConverter INSTANCE = new ErrorThrowingConverter();

    static {
        Class<vn5> type = vn5.class;
        Class<vn5> type1 = vn5.class;
        da4.v(da4.q(vn5.class, da4.s(da4.q(type1, da4.s(da4.q(type, new dn5(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw da4.l(obj);
    }
}

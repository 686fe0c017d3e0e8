/*
 * Four distinct instances of a stateless iu1; having no fields, they can differ only by identity.
 */
package unnamed;

public final class Sentinel implements iu1 {
    public static final Sentinel FIRST_INSTANCE = new Sentinel();
    public static final Sentinel SECOND_INSTANCE = new Sentinel();
    public static final Sentinel THIRD_INSTANCE = new Sentinel();
    public static final Sentinel FOURTH_INSTANCE = new Sentinel();
}

/*
 * Carries a Throwable, passing Integer.MAX_VALUE up to the z54 constructor.
 */
package unnamed;

public final class sh1 extends z54 {
    public final Throwable b;

    public sh1(Throwable b) {
        super(Integer.MAX_VALUE);
        this.b = b;
    }
}

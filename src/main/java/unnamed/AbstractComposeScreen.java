/*
 * Abstract screen base that passes null to its pe5 superclass and implements ServiceInterface.
 */
package unnamed;

public abstract class AbstractComposeScreen extends pe5 implements ServiceInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractComposeScreen() {
        super(null);
    }
}

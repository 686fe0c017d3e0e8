/*
 * Holds one shared composable block, built once at class load from the default content body.
 */
package unnamed;

public abstract class ComposableHolder {
    public static final ComposableBlock DEFAULT_CONTENT;

    static {
        ContentBodies body = ContentBodies.DEFAULT;
        DEFAULT_CONTENT = new ComposableBlock(-1759434350, false, body);
    }
}

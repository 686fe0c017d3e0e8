/*
 * A ScopedCallback that also exposes a single value through getValue.
 */
package unnamed;

public interface ValueHolder extends ScopedCallback {
    public Object getValue();
}

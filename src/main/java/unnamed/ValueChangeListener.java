/*
 * Callback notified with a CacheKey and its new boolean value.
 */
package unnamed;

public interface ValueChangeListener {
    void onValueChanged(CacheKey key, boolean value);
}

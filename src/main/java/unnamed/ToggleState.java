/*
 * Mutable holder for one enabled flag, which stays false until it is set.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled;
}

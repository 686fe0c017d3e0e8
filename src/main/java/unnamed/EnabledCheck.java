/*
 * Single-method contract that reports whether something is currently enabled.
 */
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}

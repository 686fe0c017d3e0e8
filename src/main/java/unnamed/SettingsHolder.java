/*
 * Mutable box for one Settings reference, null until something assigns it.
 */
package unnamed;

public final class SettingsHolder {
    public Settings settings;
}

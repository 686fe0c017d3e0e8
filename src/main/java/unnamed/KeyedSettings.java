/*
 * Immutable pairing of an entry key with its settings; the getClass() calls make a null argument
 * fail with NullPointerException at construction.
 */
package unnamed;

public final class KeyedSettings {

    public final EntryKey key;

    public final EntrySettings settings;

    public KeyedSettings(EntryKey key, EntrySettings settings) {
        key.getClass();
        this.key = key;
        settings.getClass();
        this.settings = settings;
    }
}

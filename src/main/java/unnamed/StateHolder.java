/*
 * Holds an s64 state through get and set; merge returns null unless an implementation overrides
 * it.
 */
package unnamed;

public interface StateHolder {
    s64 getState();

    default s64 merge(s64 previous, s64 current, s64 applied) {
        return null;
    }

    void setState(s64 value);
}

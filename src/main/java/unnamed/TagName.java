/*
 * Wraps a string tag that toString returns unchanged; EMPTY is a shared constant built from
 * e86.b(0).
 */
package unnamed;

public final class TagName {
    public static final bm EMPTY = e86.b(0);
    public final String value;

    public TagName(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

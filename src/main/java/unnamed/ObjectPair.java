/*
 * An immutable holder for two untyped values. Since it does not override equals, instances compare
 * by reference.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}

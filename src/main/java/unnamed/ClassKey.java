/*
 * Combines a marker class and a type class into one key whose equality and hash cover both
 * classes, and whose text form is "@Marker Type".
 */
package unnamed;

public final class ClassKey {
    public final Class marker;
    public final Class type;

    public ClassKey(Class cls, Class cls2) {
        this.marker = cls;
        this.type = cls2;
    }

    /**
     * Builds a key with Unqualified as the marker, which toString treats as having no qualifier.
     */
    public static ClassKey forType(Class cls) {
        return new ClassKey(Unqualified.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClassKey other = (ClassKey) obj;
        return this.type.equals(other.type) && this.marker.equals(other.marker);
    }

    @Override
    public final int hashCode() {
        // For marker hash 7 and type hash 3, this gives 7 + 31 * 3 = 100.
        return this.marker.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class cls = Unqualified.class;
        Class cls2 = this.marker;
        Class cls3 = this.type;
        // Keys without a qualifier print only the type name.
        if (cls2 == cls) {
            return cls3.getName();
        }
        return "@" + cls2.getName() + " " + cls3.getName();
    }
}

// Stand-in for the renamed helper that a Kotlin data class's hashCode compiles to for a list field.
package unnamed;

public final class ListHashing {
    public static int hashList(java.util.List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }
}

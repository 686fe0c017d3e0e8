/*
 * Kotlin function type taking three arguments and returning one result.
 */
package unnamed;

public interface TriFunction extends kotlin.Function {
    Object apply(Object first, Object second, Object third);
}

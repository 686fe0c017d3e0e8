/*
 * Marker interface over a Kotlin function type; it declares no members of its own.
 */
package unnamed;

public interface ScopedCallback extends kotlin.Function {
}

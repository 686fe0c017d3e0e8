/*
 * Single method that maps a key and a ContextHolder to a ValueProducer.
 */
package unnamed;

public interface ActionFactory {
    ValueProducer create(final Object key, final ContextHolder context);
}

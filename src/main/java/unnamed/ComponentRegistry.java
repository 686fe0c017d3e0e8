/*
 * Maps each entry's runtime class to its component; a later entry of the same class replaces the
 * earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry {
    public final HashMap registry = new HashMap();

    public ComponentRegistry(final Set set) {
        for (final ComponentEntry entry : (Set<ComponentEntry>) set) {
            entry.getClass();
            this.registry.put(entry.getClass(), entry.component);
        }
    }

    public ComponentRegistry() {
    }
}

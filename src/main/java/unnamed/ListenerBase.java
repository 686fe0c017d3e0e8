/*
 * Keeps listeners in a LinkedHashSet, so a duplicate add is ignored and insertion order is kept.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerBase extends ListenerHost {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}

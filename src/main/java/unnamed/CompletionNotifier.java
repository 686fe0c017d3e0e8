/*
 * Dependency node that resolves only once with a status value and then notifies each registered
 * listener in list order; later resolve calls do nothing.
 */
package unnamed;

import java.util.ArrayList;

public class CompletionNotifier extends ResolvableNode {
    public int count;

    public CompletionNotifier(LayoutRun source) {
        super(source);
        // The kind is 2 when the node is built from a PrimaryRun and 3 for any other run.
        this.kind = source instanceof PrimaryRun ? 2 : 3;
    }

    @Override
    public final void resolve(int status) {
        if (!this.resolved) {
            this.resolved = true;
            this.value = status;
            ArrayList listeners = this.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                DependencyListener listener = (DependencyListener) listeners.get(i);
                i++;
                listener.update(listener);
            }
        }
    }
}

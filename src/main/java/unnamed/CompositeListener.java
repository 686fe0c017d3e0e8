/*
 * Fans each dispatched selection state out to its listeners in insertion order; the list starts
 * with one ContextListener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeListener implements Listener {
    public CompositeListener(Context context, Settings settings) {
        this.listeners.add(new ContextListener(context, settings));
    }

    public final void dispatch(SelectionState2 state) {
        ArrayList listeners = this.listeners;
        // The size is read once, so listeners appended during a dispatch are first called on the
        // next one.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Listener) listeners.get(i)).dispatch(state);
        }
    }

    public final ArrayList listeners = new ArrayList();
}

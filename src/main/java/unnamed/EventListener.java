package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface EventListener extends ef2 {
    /**
     * Receives each event together with the source that emitted it.
     */
    void onEvent(LifecycleOwner source, qe2 event);
}

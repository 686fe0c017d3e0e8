/*
 * Lifecycle observer whose single callback receives the lifecycle owner and the event it passed
 * through.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface EventListener extends LifecycleObserver {
    void onEvent(LifecycleOwner source, Lifecycle.Event event);
}

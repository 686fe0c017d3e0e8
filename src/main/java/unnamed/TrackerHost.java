/*
 * Host contract that combines HostBase and Stateful. Implementers must supply the repository,
 * config, item setters, tracker and settings. The defaults return getTracker() as the primary
 * tracker, report idle when its status is 0, never paused, enabled and an empty state, and ignore
 * the setters.
 */
package unnamed;

import java.util.ArrayList;

public interface TrackerHost extends HostBase, Stateful {

    @Override
    default Tracker getPrimaryTracker() {
        return getTracker();
    }

    default void setFlag(boolean flag) {}

    default boolean isPaused() {
        return false;
    }

    default boolean isIdle() {
        return getPrimaryTracker().getStatus() == 0;
    }

    default void reset() {}

    default boolean isEnabled() {
        return true;
    }

    default void setVisible(boolean visible) {}

    default TrackerState getState() {
        return TrackerStates.EMPTY;
    }

    default void setState(TrackerState state) {}

    CombinableFuture getRepository();

    TrackerConfig getConfig();

    void setItems(ArrayList items);

    void addItems(ArrayList items);

    InternalTracker getTracker();

    TrackerSettings getSettings();
}

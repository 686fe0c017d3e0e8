/*
 * Listener contract: only execute is required, and the other hooks default to no-ops.
 */
package unnamed;

public interface EventListener2 {

    void execute();

    default int getFlags() { return 0; }

    default void onMessage(a0 msg) { }

    default void onEvent(int flags, long codeAndValue) {

    }

}

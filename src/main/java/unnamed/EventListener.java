package unnamed;

public interface EventListener extends ef2 {
    /**
     * Receives each event together with the source that emitted it.
     */
    void onEvent(ff2 source, qe2 event);
}

/*
 * Declares four wait strategies, ordered from NONE up to BLOCKING.
 */
package unnamed;

public enum WaitStrategy {

    NONE,
    PASSIVE,
    INTERRUPTIVE,
    BLOCKING;

    private WaitStrategy() {
    }
}

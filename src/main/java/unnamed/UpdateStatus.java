package unnamed;

/**
 * How strongly the update policy asks for a newer version. The order matters: the selection
 * screen picks its dialog title and behaviour by ordinal.
 */
public enum UpdateStatus {
    NONE,
    PASSIVE,
    INTERRUPTIVE,
    BLOCKING
}

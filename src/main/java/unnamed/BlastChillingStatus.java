package unnamed;

/**
 * A finished blast chilling event's outcome, from its stored status code (0 success, 1 failed,
 * 2 cancelled, 3 unknown); the card's label and colour follow this order.
 */
public enum BlastChillingStatus {
    SUCCESS,
    FAILED,
    CANCELLED,
    UNKNOWN;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}

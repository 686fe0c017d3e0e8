package unnamed;

public final class UninitializedMessageException extends RuntimeException {

	/**
	 * Construct the exception with a default message.
	 */
	public UninitializedMessageException() {
		super("Message was missing required fields."
				+ "  (Lite runtime could not determine which fields were missing).");
	}
}

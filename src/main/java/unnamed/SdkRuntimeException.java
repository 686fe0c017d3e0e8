/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(String message) {
        super(message);
    }

    public SdkRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}

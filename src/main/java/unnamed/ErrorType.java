/*
 * Three failure kinds: expired session, no internet, server error.
 */
package unnamed;

public enum ErrorType {
    SESSION_EXPIRED,
    NO_INTERNET,
    SERVER_ERROR
}

/*
 * Checked exception for a failed history request; it keeps the HTTP status as a field.
 */
package unnamed;

public final class HistoryHttpException extends Exception {
    public final int statusCode;

    public HistoryHttpException(final int statusCode, final Integer n) {
        // The second code appears only in the message. For example, 404 and 7 give "History HTTP
        // 404 (code=7)", and a null code prints code=null.
        super("History HTTP " + statusCode + " (code=" + n + ")");
        this.statusCode = statusCode;
    }
}

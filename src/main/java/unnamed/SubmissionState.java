package unnamed;

/** The chart screen's submission: its status, the attempt's id and the server's status code. */
public final class SubmissionState {
    public final SubmissionStatus status;
    public final String operationId;
    public final int responseCode;

    public SubmissionState(SubmissionStatus status, String operationId, int responseCode) {
        this.status = status;
        this.operationId = operationId;
        this.responseCode = responseCode;
    }
}

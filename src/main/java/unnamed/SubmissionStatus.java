package unnamed;

/**
 * Where the chart screen's accept or reject stands. The screen reacts by position (SUCCESS,
 * FAILED, EXPIRED, INVALID are ordinals 2 to 5), so the order stays.
 */
public enum SubmissionStatus {
    IDLE,
    UPLOADING,
    SUCCESS,
    FAILED,
    EXPIRED,
    INVALID,
    QUEUED,
    INTERRUPTED
}

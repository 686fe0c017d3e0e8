package unnamed;

/**
 * How far a queued accept or reject got (its logger_upload row): sent with its comment, waiting
 * for the upload worker, kept on the phone after a failed try, or gone with its session.
 */
public enum ConfirmationState {
    COMPLETE,
    WAITING,
    LOCAL_ONLY,
    EXPIRED
}

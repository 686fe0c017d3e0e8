package unnamed

/**
 * What one MeasurementSession.uploadNext() did with the oldest queued temperature sample.
 */
sealed class MeasurementResult {
    /** Nothing waits for upload. */
    object Complete : MeasurementResult()

    /** The sample was uploaded. */
    object Active : MeasurementResult()

    /** The sample was left alone: the session changed or another upload took it first. */
    object Pending : MeasurementResult()

    /** The server refused the sample for good (code); it stays out of the queue. */
    class Progress(@JvmField val code: Int) : MeasurementResult()

    /** The upload failed in a way a later try may fix (reason); the sample waits again. */
    class Error(@JvmField val reason: String) : MeasurementResult()

    /** There was no valid session: it was refreshed and nothing can be sent with it now. */
    object Fatal : MeasurementResult()
}

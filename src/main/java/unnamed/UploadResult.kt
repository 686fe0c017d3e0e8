package unnamed

/**
 * How the server answered one logger upload: its HTTP status (0 when none came), whether it took
 * the upload, and whether the request failed before any answer.
 */
class UploadResult(
    @JvmField val statusCode: Int,
    @JvmField val success: Boolean,
    @JvmField val transportFailure: Boolean,
)

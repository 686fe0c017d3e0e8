package unnamed

/**
 * The signed-in session a screen works for: the stored token and the store's version when it was
 * read (renamed: AccountRef). Two reads are the same session only when both match.
 */
data class ActivitySession(@JvmField val token: String, @JvmField val version: Long) {
    /** The owner that the session's logger readings are stored under: the token that sends them. */
    val userId: String
        get() = token
}

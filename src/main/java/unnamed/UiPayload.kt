package unnamed

/**
 * An event for the screens that carries one value, such as a session the store published.
 */
class UiPayload<T>(@JvmField val content: T)

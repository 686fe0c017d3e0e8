package unnamed

/** An event for the screens with two answers, such as a question's yes and no. */
class PairEvent(@JvmField val first: Any?, @JvmField val second: Any?)

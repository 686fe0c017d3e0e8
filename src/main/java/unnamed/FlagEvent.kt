package unnamed

/** An event for the screens that only raises a notice, with what to do when it is acknowledged. */
class FlagEvent(@JvmField val action: Any?)

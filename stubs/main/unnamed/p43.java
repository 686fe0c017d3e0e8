package unnamed;

/** Stand-in for Compose Material's ButtonDefaults object, which the callers only read. */
public final class p43 {
}

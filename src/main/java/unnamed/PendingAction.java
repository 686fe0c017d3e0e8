package unnamed;

/** The type of App's pendingAction field; nothing in the tree sets or reads it. */
public final class PendingAction {
}

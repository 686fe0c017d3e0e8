package unnamed;

/** No recovery is needed or running. */
public final class IdleState implements RecoveryState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}

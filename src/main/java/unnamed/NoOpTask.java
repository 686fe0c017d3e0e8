package unnamed;

/** Event: something could not be sent because the phone is offline. */
public final class NoOpTask {
    public static final NoOpTask INSTANCE = new NoOpTask();

    private NoOpTask() {
    }
}

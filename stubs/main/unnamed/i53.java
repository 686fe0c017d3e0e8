package unnamed;

/** Stand-in for the Compose runtime's MutableIntState: g() reads and h(value) writes, tracked like MutableState. */
public final class i53 {
    private final MutableState state;

    public i53(int value) {
        state = new MutableState(value, StatePolicy.DEFAULT);
    }

    public int g() {
        return (Integer) state.getValue();
    }

    public void h(int value) {
        state.setValue(value);
    }
}

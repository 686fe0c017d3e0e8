package unnamed;

/**
 * Stand-in for the Compose runtime's MutableIntState (renamed: MutableFloatState): an int state whose
 * reads in a composition are tracked and whose writes recompose, as MutableState's.
 */
public final class MutableFloatState {
    private final MutableState state;

    public MutableFloatState(int value) {
        state = StateUtils.createCompleted(value);
    }

    public int getIntValue() {
        return (Integer) state.getValue();
    }

    public void setIntValue(int value) {
        state.setValue(value);
    }
}

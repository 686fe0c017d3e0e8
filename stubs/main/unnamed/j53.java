package unnamed;

/**
 * Stand-in for the Compose runtime's MutableLongState (renamed: j53; g = getLongValue, h = setLongValue):
 * a long state whose reads in a composition are tracked and whose writes recompose, as MutableState's.
 */
public final class j53 {
    private final MutableState state;

    public j53(long value) {
        state = StateUtils.createCompleted(value);
    }

    public long g() {
        return (Long) state.getValue();
    }

    public void h(long value) {
        state.setValue(value);
    }
}

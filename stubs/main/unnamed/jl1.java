package unnamed;

/** Stand-in for Compose UI's FocusManager (renamed: jl1): nothing holds focus here. */
public final class jl1 {
    public void clearFocus(boolean force) {
    }
}

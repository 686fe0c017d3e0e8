package unnamed;

/** Stand-in for Coil's CrossfadeTransition.Factory (renamed: CrossfadeFactory): its duration, kept; nothing fades. */
public final class CrossfadeFactory {
    public final int durationMillis;

    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}

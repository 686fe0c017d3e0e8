package unnamed;

/** Stand-in for Compose UI's Dp (renamed: f61, value X). */
public final class f61 {
    public final float X;

    public f61(float value) {
        this.X = value;
    }
}

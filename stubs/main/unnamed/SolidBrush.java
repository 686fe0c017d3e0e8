package unnamed;

/** Stand-in for Compose UI's SolidColor brush (renamed: SolidBrush): one colour; nothing draws. */
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}

package unnamed;

/** Stand-in for Compose UI's TextAlign (renamed: jh4 = TextAlignment); text isn't laid out. */
public final class jh4 {
    public final int value;

    public jh4(int value) {
        this.value = value;
    }
}

package unnamed;

/** Stand-in for Compose Material's TextFieldColors (renamed: si4): colours a field would be drawn in. */
public final class si4 {
    final long[] colors;

    si4(long[] colors) {
        this.colors = colors;
    }
}

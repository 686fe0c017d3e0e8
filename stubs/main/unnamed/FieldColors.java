package unnamed;

/** Stand-in for Compose Material3's TextFieldColors (renamed: FieldColors): the colours a text field is given, in the order given; nothing draws them. */
public final class FieldColors {
    public final long[] colors;

    FieldColors(long[] colors) {
        this.colors = colors;
    }
}

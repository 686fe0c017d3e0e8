package unnamed;

/** Stand-in for Compose UI's TextStyle (renamed: TextStyle, FontStyleSpec): a text's size (packed sp) and weight, which nothing draws here. */
public final class TextStyle {
    public final long fontSize;
    public final FontWeight fontWeight;

    public TextStyle(long fontSize, FontWeight fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}

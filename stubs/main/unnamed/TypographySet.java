package unnamed;

/** Stand-in for Compose Material's Typography (renamed: TypographySet, zq4): the text styles the screens take from the theme. */
public final class TypographySet {
    static final TypographySet DEFAULT = new TypographySet();

    public final TextStyle titleStyle = new TextStyle(DimensionUnits.sp(16), FontWeight.Medium);
    public final TextStyle subtitleStyle = new TextStyle(DimensionUnits.sp(14), FontWeight.Medium);
    public final TextStyle bodyStyle = new TextStyle(DimensionUnits.sp(14), FontWeight.Normal);
    public final TextStyle captionStyle = new TextStyle(DimensionUnits.sp(12), FontWeight.Normal);
}

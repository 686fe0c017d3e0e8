package unnamed;

/** Stand-in for Compose foundation's PaddingValues (renamed: Padding): the sides of a padding; nothing is laid out. */
public interface Padding {
    float calculateLeft(LayoutDirection layoutDirection);

    float calculateRight(LayoutDirection layoutDirection);
}

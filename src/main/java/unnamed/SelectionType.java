package unnamed;

/** Which choice the temperature screen sends the user back to: the place or the category. */
public enum SelectionType {
    PLACE,
    CATEGORY
}

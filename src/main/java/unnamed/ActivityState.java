package unnamed;

/** Which stored selection the cleanliness screen's reset dialog clears: from the place down, or from the category down. */
public enum ActivityState {
    PLACE,
    CATEGORY
}

package unnamed;

/** Stand-in for Compose foundation's Direction of fillMax / wrapContent. */
public enum FillDirection {
    Vertical,
    Horizontal,
    Both
}

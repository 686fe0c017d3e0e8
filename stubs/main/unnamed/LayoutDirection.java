package unnamed;

/** Stand-in for Compose UI's LayoutDirection (renamed: LayoutDirectionMode). */
public enum LayoutDirection {
    Ltr,
    Rtl
}

package unnamed;

/** Stand-in for the window insets a top app bar is given (renamed: TopBarWindowInsets); nothing is laid out. */
public final class TopBarWindowInsets {
}

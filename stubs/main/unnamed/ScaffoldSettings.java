package unnamed;

/** Stand-in for the window insets a Scaffold's content is given (renamed: ScaffoldSettings); nothing is laid out. */
public final class ScaffoldSettings {
}

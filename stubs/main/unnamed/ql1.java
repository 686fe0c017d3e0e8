package unnamed;

/** Stand-in for Compose UI's FocusRequester (renamed: ql1); nothing takes focus here. */
public final class ql1 {
}

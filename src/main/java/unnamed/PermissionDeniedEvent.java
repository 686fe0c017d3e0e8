package unnamed;

/** A permission the home screen asked for was refused; the screen explains why it needs it. */
public final class PermissionDeniedEvent {
}

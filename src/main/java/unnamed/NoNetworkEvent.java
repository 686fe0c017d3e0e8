package unnamed;

/** Something could not be sent because the phone has no network. */
public final class NoNetworkEvent {
}

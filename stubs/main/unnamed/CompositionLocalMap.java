package unnamed;

/** Stand-in for the Compose runtime's CompositionLocalMap: the locals in force where a node is emitted. */
public final class CompositionLocalMap {
    final Group group;

    CompositionLocalMap(Group group) {
        this.group = group;
    }
}

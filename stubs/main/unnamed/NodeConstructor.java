package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Constructor: what a layout node is created from. */
public final class NodeConstructor {
    final String kind;

    NodeConstructor(String kind) {
        this.kind = kind;
    }
}

package unnamed;

/** Stand-in for Compose UI's ComposeUiNode setters (SetModifier, SetMeasurePolicy, ...), applied by Updater. */
public final class NodeSetter {
    final String property;

    NodeSetter(String property) {
        this.property = property;
    }
}

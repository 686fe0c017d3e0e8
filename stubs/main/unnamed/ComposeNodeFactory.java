package unnamed;

/**
 * Stand-in for Compose UI's ComposeUiNode.Companion (renamed members b/c/d/e/f/g, CONSTRUCTOR,
 * SET_MODIFIER, ...): the layout node constructor and the setters a node emission applies. Only the
 * modifier matters here; the node records what its modifier shows or does.
 */
public final class ComposeNodeFactory {
    public static final NodeConstructor constructor = new NodeConstructor("Layout");
    public static final NodeSetter setModifier = new NodeSetter("modifier");
    public static final NodeSetter setMeasurePolicy = new NodeSetter("measurePolicy");
    public static final NodeSetter setLocalMap = new NodeSetter("locals");
    public static final NodeSetter setCompositeKeyHash = new NodeSetter("compositeKeyHash");
    public static final NodeSetter applyCompositeKeyHash = new NodeSetter("applyCompositeKeyHash");

    private ComposeNodeFactory() {
    }
}

/*
 * Component with a message presenter field whose node key is always the shared NodeKey singleton.
 */
package unnamed;

public final class ActionFragment extends BaseComponent implements KeyedNode {
    public Message presenter;

    @Override
    public final Object nodeKey() {
        return NodeKey.INSTANCE;
    }
}

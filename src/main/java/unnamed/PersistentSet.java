package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentSet extends AbstractPersistentCollection implements Set, Collection, PersistentCollection {
    public static final PersistentSet EMPTY;

    public final Object root;
    public final Object tail;
    public final PersistentReadOnlyMap node;

    static {
        final TrieNode obj = TrieNode.EMPTY;
        // The empty set uses TrieNode.EMPTY for both root and tail, with the empty map.
        EMPTY = new PersistentSet(obj, obj, PersistentReadOnlyMap.EMPTY);
    }

    public PersistentSet(Object root, Object tail, PersistentReadOnlyMap node) {
        this.root = root;
        this.tail = tail;
        this.node = node;
    }

    @Override
    public final int getSize() {
        // Size and membership come only from the node map.
        return this.node.size;
    }

    @Override
    public final boolean contains(Object o) {
        return this.node.containsKey(o);
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at root and walks through node.
        return new IndexHolder(this.root, this.node);
    }
}

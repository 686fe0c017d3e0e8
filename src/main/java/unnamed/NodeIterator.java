/*
 * An iterator with two uses, picked by the constructor. Mode 0 walks a map entry set and returns
 * keys; its remove drops the last entry and clears that entry's collection value. Mode 1 walks the
 * leaves of a ByteSeq tree from left to right. It keeps a stack of concat nodes whose right side
 * has not been visited yet and skips empty leaves after the first one. Mode 1 does not support
 * remove. The fields current and stack mean different things in each mode.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class NodeIterator implements Iterator {
    public final byte mode;
    /**
     * In mode 0 this is the entry-set iterator; in mode 1 it is the next leaf to return, or null
     * when the walk is done.
     */
    public Object current;
    /**
     * In mode 0 this is the entry last returned by next, cleared by remove; in mode 1 it is the
     * stack of pending concat nodes, or null for a tree that is a single leaf.
     */
    public Object stack;

    public NodeIterator(MultimapStore owner, Iterator entrySetIterator) {
        this.mode = 0;
        this.current = entrySetIterator;
    }

    /** Returns the current leaf and advances to the next non-empty one. */
    public LeafByteSeq nextLeaf() {
        ArrayDeque stack = (ArrayDeque) this.stack;
        LeafByteSeq current = (LeafByteSeq) this.current;
        LeafByteSeq result = null;
        if (current != null) {
            // Pops the nearest pending concat, goes down to the leftmost leaf of its right side
            // while pushing each concat it meets, and skips empty leaves. Example: for
            // concat(concat(A,B),C), the first call returns A and leaves B as current.
            while (stack != null && !stack.isEmpty()) {
                ByteSeq child = ((ConcatByteSeq) stack.pop()).right;
                while (child instanceof ConcatByteSeq) {
                    ConcatByteSeq concat = (ConcatByteSeq) child;
                    stack.push(concat);
                    child = concat.left;
                }

                LeafByteSeq leaf = (LeafByteSeq) child;
                if (leaf.size() != 0) {
                    result = leaf;
                    break;
                }
            }

            this.current = result;
            // Returns the leaf held before the search; once the stack runs out, current becomes
            // null and hasNext turns false.
            return current;
        }

        // Calling past the end fails here.
        Failures.failNoElement();
        return null;
    }

    public NodeIterator(ByteSeq node) {
        this.mode = 1;
        if (node instanceof ConcatByteSeq) {
            ConcatByteSeq concat = (ConcatByteSeq) node;
            // The node's depth is used as the initial capacity of the stack.
            ArrayDeque arrayDeque = new ArrayDeque<>(concat.depth);
            this.stack = arrayDeque;
            arrayDeque.push(concat);
            ByteSeq child = concat.left;
            while (child instanceof ConcatByteSeq) {
                ConcatByteSeq nested = (ConcatByteSeq) child;
                arrayDeque.push(nested);
                child = nested.left;
            }

            // The first leaf is taken as is, even when it is empty.
            this.current = (LeafByteSeq) child;
        } else {
            this.stack = null;
            this.current = (LeafByteSeq) node;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return ((Iterator) this.current).hasNext();
            default:
                return (LeafByteSeq) this.current != null;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) ((Iterator) this.current).next();
                this.stack = entry;
                return entry.getKey();
            default:
                return nextLeaf();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // remove needs a call to next since the last remove, because it acts on the entry
                // saved by that next.
                StateChecks.check("no calls to next() since the last call to remove()", (Map.Entry) this.stack != null);

                Map.Entry entry = (Map.Entry) this.stack;
                Collection key = (Collection) entry.getValue();
                ((Iterator) this.current).remove();
                key.size();
                // The value collection is emptied after its entry has been removed through the
                // map's iterator.
                key.clear();
                this.stack = null;
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

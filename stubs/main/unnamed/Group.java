package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Part of the Compose stand-in (see Composer): one group of the composition with its slots. */
final class Group {
    final int key;
    final Object dataKey;
    final Group parent;
    final ArrayList<Object> slots = new ArrayList<>();
    final ArrayList<Group> children = new ArrayList<>();
    boolean fresh = true;
    ComposeNode node;
    RequestTracker scope;
    Map<CompositionLocal, Object> provided;

    Group(int key, Object dataKey, Group parent) {
        this.key = key;
        this.dataKey = dataKey;
        this.parent = parent;
    }

    int depth() {
        int depth = 0;
        for (Group g = parent; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for the Compose runtime's composer (renamed Compose internals: rr1 = Composer =
 * UiComposer = ComposerHandle = ComposeRecorder). There is no renderer: the composer keeps a tree of
 * groups with their remembered slots, emitted nodes and restart scopes, so that remember, state,
 * effects and recomposition behave; nodes only record what they show (see ComposeNode).
 */
public final class Composer {
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;

    public boolean inserting;
    public long compoundKeyHash;
    /** Where this composition's effects run (applyCoroutineContext): the main thread. */
    public final CoroutineContext applyCoroutineContext = Dispatchers.getMain();

    final Composition composition;
    Group group;
    int slot;
    int child;
    private boolean appendNext;
    private final ArrayList<int[]> cursors = new ArrayList<>();
    private final ArrayList<Long> hashes = new ArrayList<>();
    RequestTracker scope;

    Composer(Composition composition, Group group) {
        this.composition = composition;
        this.group = group;
        this.inserting = group.fresh;
    }

    // ----- groups

    void startGroup(int key, Object dataKey) {
        Group g = child < group.children.size() ? group.children.get(child) : null;
        if (g == null || g.key != key || !Objects.equals(g.dataKey, dataKey)) {
            if (g != null) {
                group.children.remove(child);
                composition.discard(g);
            }
            g = new Group(key, dataKey, group);
            group.children.add(child, g);
        }
        child++;
        cursors.add(new int[] {slot, child});
        hashes.add(compoundKeyHash);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        group = g;
        slot = 0;
        child = 0;
        appendNext = false;
        inserting = g.fresh;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    /** Ends the current group, or the node group when isNode; what the pass didn't reach is discarded. */
    public void endGroup(boolean isNode) {
        while (group.children.size() > child) {
            composition.discard(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > slot) {
            composition.forget(group.slots.remove(group.slots.size() - 1));
        }
        group.fresh = false;
        group = group.parent;
        int[] cursor = cursors.remove(cursors.size() - 1);
        slot = cursor[0];
        child = cursor[1];
        appendNext = false;
        compoundKeyHash = hashes.remove(hashes.size() - 1);
        inserting = group.fresh;
    }

    public Composer startRestartGroup(int key) {
        startGroup(key, null);
        RequestTracker tracker = group.scope;
        if (tracker == null) {
            tracker = group.scope = new RequestTracker(composition, group);
        }
        tracker.parentScope = scope;
        tracker.ranInvalid = tracker.invalid;
        tracker.invalid = false;
        scope = tracker;
        return this;
    }

    public RequestTracker endRestartGroup() {
        RequestTracker tracker = scope;
        scope = tracker.parentScope;
        endGroup(false);
        return tracker;
    }

    public void startDefaults() {
        startGroup(DEFAULTS_KEY, null);
    }

    public void endDefaults() {
        endGroup(false);
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    /** True when the body must run: forced, inserting, its inputs changed or its scope was invalidated. */
    public boolean shouldExecute(int forced, boolean changed) {
        return forced != 0 || changed || inserting || scope == null || scope.ranInvalid;
    }

    /** Keeps what the current group holds, as it is. */
    public void skipToGroupEnd() {
        slot = group.slots.size();
        child = group.children.size();
    }

    // ----- nodes

    public void startReusableNode() {
        startGroup(NODE_KEY, null);
    }

    public void startNode() {
        startGroup(NODE_KEY, null);
    }

    public void createNode(Object factory) {
        group.node = new ComposeNode(factory, group);
    }

    public void useNode() {
    }

    ComposeNode currentNode() {
        return group.node;
    }

    /** Starts a node group with its node, as the stand-in's own composables emit; ends with endGroup(true). */
    ComposeNode emitNode(Modifier modifier) {
        startReusableNode();
        if (inserting) {
            createNode(ComposeNodeFactory.constructor);
        }
        Updater.set(ComposeNodeFactory.setModifier, this, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        return group.node;
    }

    // ----- slots

    /** The next remembered slot; EMPTY while inserting, when the value is yet to be stored. */
    public Object rememberedValue() {
        if (inserting || slot >= group.slots.size()) {
            appendNext = true;
            return EmptyComposerSlot.EMPTY;
        }
        return group.slots.get(slot++);
    }

    /** Stores into the slot just read, or appends one while inserting. */
    public void updateRememberedValue(Object value) {
        if (inserting || appendNext) {
            appendNext = false;
            group.slots.add(slot++, value);
            composition.remember(value);
            return;
        }
        Object old = group.slots.set(slot - 1, value);
        if (old != value) {
            composition.forget(old);
            composition.remember(value);
        }
    }

    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    // ----- composition locals

    public Object consume(CompositionLocal local) {
        for (Group g = group; g != null; g = g.parent) {
            if (g.provided != null && g.provided.containsKey(local)) {
                return g.provided.get(local);
            }
        }
        return local.defaultValue(composition);
    }

    /** The values provided at this point, as a node stores them. */
    public CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(group);
    }

    /** Provides values for what the content composes: startProviders/endProviders in one call. */
    public void provide(List<ProvidedValue> values, kotlin.jvm.functions.Function2 content, int changed) {
        startGroup(201, null);
        group.provided = new java.util.HashMap<>();
        for (ProvidedValue value : values) {
            group.provided.put(value.local, value.value);
        }
        content.invoke(this, changed);
        endGroup(false);
    }
}

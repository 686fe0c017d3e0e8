package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a Compose composition and its recomposer (renamed Compose internals): it composes
 * the content once, recomposes the scopes whose state changed on the main thread, runs the
 * remember observers and side effects after each pass, and can dump what the screen shows and
 * click a node by its text (the first or the last that shows it).
 */
public final class Composition {
    static final ThreadLocal<Composer> composing = new ThreadLocal<>();

    final Context context;
    final Map<CompositionLocal, Object> hostLocals = new HashMap<>();
    final Group root = new Group(0, null, null);
    private Function2 content;
    private final ArrayList<Object> remembering = new ArrayList<>();
    private final ArrayList<Object> forgetting = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();
    private final LinkedHashSet<RequestTracker> invalid = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean disposed;

    public Composition(Context context) {
        this.context = context;
        root.fresh = false;
    }

    public void setContent(Function2 content) {
        this.content = content;
        root.children.clear();
        root.fresh = true;
        Composer composer = new Composer(this, root);
        run(composer, () -> {
            composer.startReplaceGroup(100);
            content.invoke(composer, 0);
            composer.endGroup(false);
        });
        root.fresh = false;
    }

    public void dispose() {
        disposed = true;
        for (Group g : root.children) {
            discard(g);
        }
        root.children.clear();
        apply();
    }

    void scheduleRecompose(RequestTracker scope) {
        synchronized (invalid) {
            invalid.add(scope);
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        handler.post(this::recompose);
    }

    /** Recomposes the invalidated scopes, outer ones first; an inner one that ran meanwhile is done. */
    void recompose() {
        List<RequestTracker> scopes;
        synchronized (invalid) {
            scheduled = false;
            scopes = new ArrayList<>(invalid);
            invalid.clear();
        }
        if (disposed) {
            return;
        }
        scopes.sort((a, b) -> Integer.compare(a.group.depth(), b.group.depth()));
        for (RequestTracker scope : scopes) {
            if (!scope.invalid || scope.disposed) {
                continue;
            }
            if (scope.listener == null) {
                setContent(content);
                return;
            }
            Group parent = scope.group.parent;
            Composer composer = new Composer(this, parent);
            composer.child = parent.children.indexOf(scope.group);
            composer.scope = scope.parentScope;
            run(composer, () -> scope.listener.invoke(composer, 1));
        }
    }

    private void run(Composer composer, Runnable pass) {
        Composer outer = composing.get();
        composing.set(composer);
        try {
            pass.run();
        } finally {
            composing.set(outer);
        }
        apply();
    }

    void remember(Object value) {
        if (value instanceof RememberObserver) {
            remembering.add(value);
        }
    }

    void forget(Object value) {
        if (value instanceof RememberObserver) {
            if (!remembering.remove(value)) {
                forgetting.add(value);
            }
        }
    }

    void discard(Group group) {
        for (Object value : group.slots) {
            forget(value);
        }
        if (group.scope != null) {
            group.scope.disposed = true;
        }
        for (Group child : group.children) {
            discard(child);
        }
    }

    void sideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    private void apply() {
        List<Object> gone = new ArrayList<>(forgetting);
        forgetting.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            ((RememberObserver) gone.get(i)).onForgotten();
        }
        List<Object> come = new ArrayList<>(remembering);
        remembering.clear();
        for (Object value : come) {
            ((RememberObserver) value).onRemembered();
        }
        List<Function0> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    // ----- what the screen shows

    /** The nodes that show something, indented by nesting, one per line. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(Group group, int indent, StringBuilder out) {
        int inner = indent;
        if (group.node != null && group.node.showsSomething()) {
            out.append("  ".repeat(indent)).append(group.node).append('\n');
            inner++;
        }
        for (Group child : group.children) {
            dump(child, inner, out);
        }
    }

    /** The first node whose text or description is the given text, else the first that contains it, in composition order. */
    public ComposeNode find(String text) {
        ComposeNode exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static ComposeNode find(Group group, String text, boolean exact) {
        if (group.node != null && (exact ? text.equals(group.node.text) || text.equals(group.node.description) : group.node.shows(text))) {
            return group.node;
        }
        for (Group child : group.children) {
            ComposeNode found = find(child, text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the node that shows the text, or the nearest clickable node around it. */
    public void click(String text) {
        click(find(text), text);
    }

    /** As click, on the last node whose text is the given text: a dialog is composed after the screen under it. */
    public void clickLast(String text) {
        click(findLast(root, text), text);
    }

    private static ComposeNode findLast(Group group, String text) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            ComposeNode found = findLast(group.children.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return group.node != null && text.equals(group.node.text) ? group.node : null;
    }

    private void click(ComposeNode node, String text) {
        if (node == null) {
            throw new IllegalArgumentException("Nothing shows \"" + text + "\":\n" + dump());
        }
        for (Group g = node.group; g != null; g = g.parent) {
            if (g.node != null && g.node.onClick != null) {
                if (!g.node.enabled) {
                    throw new IllegalStateException("\"" + text + "\" is disabled");
                }
                g.node.onClick.invoke();
                return;
            }
        }
        throw new IllegalStateException("\"" + text + "\" is not clickable");
    }
}

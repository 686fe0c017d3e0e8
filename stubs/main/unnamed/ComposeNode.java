package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Part of the Compose stand-in (see Composer): an emitted layout node. Nothing is measured or drawn;
 * the node records what it shows (text, an image's description, a text field's value with its
 * change handler) and does (a click handler, enabled), from the composable that emitted it and from
 * its modifier's elements.
 */
public final class ComposeNode {
    final Object factory;
    final Group group;
    Modifier modifier = ModifierCompanion.INSTANCE;
    public String text;
    public String description;
    public String value;
    public Function1 onValueChange;
    public Function0 onClick;
    public boolean enabled = true;

    ComposeNode(Object factory, Group group) {
        this.factory = factory;
        this.group = group;
    }

    /** Records the modifier's clicks and descriptions; the composable's own records stay. */
    public void setModifier(Object modifier) {
        this.modifier = (Modifier) modifier;
        onClick = null;
        enabled = true;
        this.modifier.recordOn(this);
    }

    boolean showsSomething() {
        return text != null || description != null || value != null || onClick != null;
    }

    boolean shows(String wanted) {
        return (text != null && text.contains(wanted)) || (description != null && description.contains(wanted))
                || (value != null && value.contains(wanted));
    }

    /** Types the text into the field, as the keyboard would; a label composed inside its field types into that field. */
    public void type(String newValue) {
        if (onValueChange == null) {
            Group around = group.parent;
            while (around != null && around.node == null) {
                around = around.parent;
            }
            if (around == null || around.node.onValueChange == null) {
                throw new IllegalStateException("Not a text field: " + this);
            }
            around.node.type(newValue);
            return;
        }
        onValueChange.invoke(newValue);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        if (text != null) {
            out.append('"').append(text).append('"');
        }
        if (description != null) {
            out.append(out.length() > 0 ? " " : "").append("[image: ").append(description).append(']');
        }
        if (value != null || onValueChange != null) {
            out.append(out.length() > 0 ? " " : "").append("[field: ").append(value).append(']');
        }
        if (onClick != null) {
            out.append(out.length() > 0 ? " " : "").append(enabled ? "[button]" : "[button, disabled]");
        }
        return out.toString();
    }
}

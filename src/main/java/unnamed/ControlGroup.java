/*
 * Groups ControlledItem children under one ControlGroupOwner and pushes insets values and an int
 * state down to them. The constructor attaches the given controls, registers the group in the
 * parent's childGroups, and seeds it from the parent's initial previous, current and int state. An
 * item can belong to only one group, tracked through its group field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ControlGroup {
    public final ControlGroupOwner parent;
    public final ArrayList children;
    public InsetsValue previousState;
    public InsetsValue currentState;
    public int state;
    public boolean isActive;

    public ControlGroup(ControlGroupOwner parent, ArrayList controls) {
        this.children = new ArrayList();
        InsetsValue defaultState = InsetsValue.NONE;
        this.previousState = defaultState;
        this.currentState = defaultState;
        // The first pass only calls getClass on each element, so a null in the list throws before
        // any item is attached.
        attachChildren(controls, false);
        attachChildren(controls, true);
        ArrayList groups = parent.childGroups;
        // Registration and seeding happen only when this group is not already in the parent's
        // list.
        if (!groups.contains(this)) {
            groups.add(this);
            InsetsValue prev = parent.initialPrevious;
            InsetsValue current = parent.initialCurrent;
            this.previousState = prev;
            this.currentState = current;
            updateChildStates();
            applyState(parent.initialState);
        }
        this.parent = parent;
    }

    public final void attachChildren(List controls, boolean attaching) {
        int size = controls.size();
        for (int i = 0; i < size; i++) {
            ControlledItem control = (ControlledItem) controls.get(i);
            control.getClass();
            if (true != attaching) {
                continue;
            }
            ControlGroup existingGroup = control.group;
            if (existingGroup != null) {
                // Reports the item's 1-based position, so the second of five items reads (2/5).
                throw new IllegalStateException(control + " (" + (i + 1) + "/" + size + ") is already controlled by " + existingGroup + " but is still added to " + this);
            }
            control.group = this;
            this.children.add(control);
        }
    }

    public final void applyState(int state) {
        ArrayList controls = this.children;
        // Walks children from last to first, skipping detached items and those already holding the
        // target state.
        for (int i = controls.size() - 1; i >= 0; i--) {
            ControlledItem control = (ControlledItem) controls.get(i);
            if (control.isDetached || control.state == state) {
                continue;
            }
            control.state = state;
            throw null;
        }
    }

    public final void updateChildStates() {
        ArrayList controls = this.children;
        for (int i = controls.size() - 1; i >= 0; i--) {
            // Copies the group's previous and current insets onto each child, starting from the
            // last child.
            ControlledItem control = (ControlledItem) controls.get(i);
            InsetsValue prev = this.previousState;
            InsetsValue current = this.currentState;
            control.previousState = prev;
            control.currentState = current;
            throw null;
        }
    }
}

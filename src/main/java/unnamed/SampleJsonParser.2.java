/*
 * Three static helpers walk a flat int array of groups, each one climbing or searching and filling
 * a fresh StepValueCollector whose result list it returns; they share no state. collectChildValues
 * climbs from a group through its ancestors, adding each level's stored value. indexOfOwnerMarker
 * searches a range of groups, depth first, for the marker group that points at a given group.
 * collectValues climbs from a group to the root, recording each group's type, key, offset and a
 * location handed up from its child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The rest of class SampleJsonParser, kept out of the build: walks over a Compose slot table
 * (group values and owner markers) that R8 merged into the history parser.
 */
public abstract class SampleJsonParser {

    /**
     * Returns an empty list when the state is done or holds nothing.
     */
    public static final List collectChildValues(StepState stepState, Integer valueOfParent, int parentIndex, Integer groupEndIndex) {
        Object value = valueOfParent;
        if (stepState.isDone || stepState.size() == 0) {
            return EmptyList.INSTANCE;
        }
        ValueCollector valueCollector = new StepValueCollector(stepState);
        int next;
        // next is the group above parentIndex: groupEndIndex if given, else pendingEnd, and only
        // when that is negative is it found with findParent.
        if (groupEndIndex != null) {
            next = groupEndIndex;
        } else {
            next = stepState.pendingEnd;
            if (next < 0) {
                next = stepState.findParent(stepState.data, parentIndex);
            }
        }
        if (valueOfParent == null) {
            // With no value given, the first entry's value is derived from the slot, e.g.
            // currentPosition 12, childrenSize 7 and a stored extra of 3 give 12 - 7 + 3 = 8;
            // extra is 0 when valueStore or its entry is null.
            int offset = stepState.currentPosition - stepState.childrenSize(stepState.data, stepState.slotOf(parentIndex));
            ValueStore valueStore = stepState.valueStore;
            MultiValue multiValue;
            int extra;
            if (valueStore != null && (multiValue = (MultiValue) valueStore.get(parentIndex)) != null) {
                extra = multiValue.value;
            } else {
                extra = 0;
            }
            value = offset + extra;
        }
        int level;
        // Each group occupies five ints in the data array
        if (stepState.slotOf(parentIndex) * 5 < stepState.data.length) {
            level = stepState.levelOf(parentIndex);
        } else {
            // When parentIndex's slot lies past the data, the climb starts at next instead and
            // parentIndex itself gets no entry.
            int afterNext = next >= 0 ? stepState.findParent(stepState.data, next) : next;
            level = stepState.levelOf(next);
            parentIndex = next;
            next = afterNext;
        }
        // Each pass adds one entry, and the next entry's value is nextValueAt of the group just
        // added; the loop ends once a negative next becomes parentIndex.
        while (parentIndex >= 0) {
            int slot = stepState.slotOf(parentIndex);
            // Bit 0x20000000 of the group's second int marks a stored value
            Object obj = (stepState.data[slot * 5 + 1] & 0x20000000) != 0 ? stepState.valueAt(parentIndex) : EmptyComposerSlot.EMPTY;
            valueCollector.add(level, obj, stepState.sizeAt(parentIndex), value);
            value = stepState.nextValueAt(parentIndex);
            if (next >= 0) {
                int afterNext = stepState.findParent(stepState.data, next);
                level = stepState.levelOf(next);
                parentIndex = next;
                next = afterNext;
                continue;
            }
            parentIndex = next;
        }
        return (ArrayList) valueCollector.result;
    }


    public static final Integer indexOfOwnerMarker(StepStorage stepStorage, PositionalGroup positionalGroup, int index, int end) {
        int[] data = stepStorage.data;
        while (index < end) {
            // The group's fourth int is its size, so groupEnd is the first index after it and its
            // children; jumping there skips to the next sibling.
            int groupEnd = data[(index * 5) + 3] + index;
            if (stepStorage.hasTypeAt(index) && stepStorage.typeAt(index) == 206 && Intrinsics.areEqual(stepStorage.keyAt(data, index), MarkerConstants.MARKER_KEY)) {
                Object slotValue = stepStorage.getSlotValue(index, 0);
                ScopeHolder scopeHolder = slotValue instanceof ScopeHolder ? (ScopeHolder) slotValue : null;
                ScopeContent scopeContent = scopeHolder != null ? scopeHolder.content : null;
                PresentContent presentContent = scopeContent instanceof PresentContent ? (PresentContent) scopeContent : null;
                // The group is matched by reference, not by equals.
                if (presentContent != null && presentContent.group == positionalGroup) {
                    return index;
                }
            }
            // The recursion is bounded by groupEnd, so it searches only inside this group; null
            // from it lets the scan go on with the siblings.
            if (stepStorage.hasChildren(index)) {
                Integer found = indexOfOwnerMarker(stepStorage, positionalGroup, index + 1, groupEnd);
                if (found != null) {
                    return found;
                }
            }
            index = groupEnd;
        }
        return null;
    }


    public static final ArrayList collectValues(StepStorage stepStorage, int index, Integer value) {
        Object current = value;
        ValueCollector valueCollector = new StepValueCollector(stepStorage);
        int parent = stepStorage.parentOf(index);
        Location location = stepStorage.locationAt(index);
        while (index >= 0) {
            Object obj = stepStorage.hasObjectKey(index) ? stepStorage.keyAt(stepStorage.data, index) : EmptyComposerSlot.EMPTY;
            valueCollector.add(stepStorage.typeAt(index), obj, stepStorage.locations.getOffset(index), current);
            if (parent >= 0) {
                Location parentLocation = stepStorage.locationAt(parent);
                int grandParent = stepStorage.parentOf(parent);
                Location previous = location;
                location = parentLocation;
                // Each parent's entry takes the child's location as its value, so the first entry
                // alone carries the given value.
                index = parent;
                parent = grandParent;
                current = previous;
                continue;
            }
            index = parent;
            current = location;
        }
        return (ArrayList) valueCollector.result;
    }

}

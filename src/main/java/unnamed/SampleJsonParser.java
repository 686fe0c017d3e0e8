package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class SampleJsonParser {

    /**
     * Walks from the parent group up through its ancestors and collects one entry per group. It
     * returns the shared empty list when the state is done or has no groups.
     */
    public static final List collectChildValues(StepState stepState, Integer valueOfParent, int parentIndex, Integer groupEndIndex) {
        Object value = valueOfParent;
        if (stepState.isDone || stepState.size() == 0) {
            return EmptyValueList.INSTANCE;
        }
        ValueCollector valueCollector = new StepValueCollector(stepState);
        int next;
        // The next ancestor comes from groupEndIndex if given, else from pendingEnd, and only when
        // pendingEnd is negative from findParent.
        if (groupEndIndex != null) {
            next = groupEndIndex;
        } else {
            next = stepState.pendingEnd;
            if (next < 0) {
                next = stepState.findParent(stepState.data, parentIndex);
            }
        }
        // With no value given, it is derived from the current position minus the parent's children
        // size plus any stored MultiValue. For example, 12 - 4 + 3 gives 7.
        if (valueOfParent == null) {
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
            // The parent's slot lies past the data, so the walk starts at next instead and looks
            // up next's own parent ahead of time.
            int afterNext = next >= 0 ? stepState.findParent(stepState.data, next) : next;
            level = stepState.levelOf(next);
            parentIndex = next;
            next = afterNext;
        }
        // A negative index ends the walk. Each later group gets the next value of the group
        // visited before it.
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


    /**
     * Depth-first search of the groups from index up to end. It returns the first marker group
     * whose scope content is a PresentContent holding this exact group, or null.
     */
    public static final Integer indexOfOwnerMarker(StepStorage stepStorage, PositionalGroup positionalGroup, int index, int end) {
        int[] data = stepStorage.data;
        while (index < end) {
            // The fourth int holds the group size. For example, index 4 with size 3 puts the next
            // sibling at 7.
            int groupEnd = data[(index * 5) + 3] + index;
            if (stepStorage.hasTypeAt(index) && stepStorage.typeAt(index) == 206 && Intrinsics.areEqual(stepStorage.keyAt(data, index), MarkerConstants.MARKER_KEY)) {
                Object slotValue = stepStorage.getSlotValue(index, 0);
                ScopeHolder scopeHolder = slotValue instanceof ScopeHolder ? (ScopeHolder) slotValue : null;
                ScopeContent scopeContent = scopeHolder != null ? scopeHolder.content : null;
                PresentContent presentContent = scopeContent instanceof PresentContent ? (PresentContent) scopeContent : null;
                // Reference comparison: an equal but distinct group does not match.
                if (presentContent != null && presentContent.group == positionalGroup) {
                    return index;
                }
            }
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

    /**
     * The place must match placeId, each measurement id must be positive and unique, and every
     * value must be finite. Otherwise Requirements.fail is called and null is returned.
     */
    public static MeasurementBatch parseMeasurementBatch(JSONObject json, long placeId) throws JSONException {
        TemperaturePlaceRow temperaturePlaceRow = parseSamplePlace(json.getJSONObject("sample_place"), 0);
        if (temperaturePlaceRow.id != placeId) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        long since = json.getLong("since");
        JSONArray jsonArray = json.getJSONArray("measurements");
        IndexRange range = Ranges.until(0, jsonArray.length());
        ArrayList measurements = new ArrayList(Iterables.collectionSizeOrDefault(range, 10));
        IndexRangeIterator rangeIterator = (IndexRangeIterator) range.iterator();
        while (rangeIterator.hasNext) {
            JSONObject item = jsonArray.getJSONObject(rangeIterator.nextInt());
            long measurementId = item.getLong("id");
            if (measurementId <= 0L) {
                Requirements.fail("Failed requirement.");
                return null;
            }
            // Measurement 42 gets the key "server-42".
            String key = StringFormat.concat("server-", measurementId);
            // Seconds become milliseconds, so 1700 becomes 1700000. multiplyExact throws
            // ArithmeticException on long overflow instead of wrapping.
            long createdAt = Math.multiplyExact(item.getLong("created_at"), 1000L);
            Double value;
            if (item.has("value") && !item.isNull("value")) {
                double rawValue = item.getDouble("value");
                value = rawValue;
                // Rejects NaN and infinite values
                if (!(Math.abs(rawValue) <= Double.MAX_VALUE)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
            } else {
                value = null;
            }
            // Optional numeric and boolean fields become null when absent or JSON null. Text
            // fields become empty strings.
            measurements.add(new DeviceRecord(key, Long.valueOf(measurementId), Long.valueOf(temperaturePlaceRow.id), temperaturePlaceRow.name, createdAt, value, (item.has("validity") && !item.isNull("validity")) ? Integer.valueOf(item.getInt("validity")) : null, getStringOrEmpty(item, "category"), getStringOrEmpty(item, "subcategory"), getStringOrEmpty(item, "personnel"), getStringOrEmpty(item, "comment"), (item.has("manual") && !item.isNull("manual")) ? Boolean.valueOf(item.getBoolean("manual")) : null, (item.has("device_id") && !item.isNull("device_id")) ? Long.valueOf(item.getLong("device_id")) : null, 196610));
        }
        ArrayList ids = new ArrayList(Iterables.collectionSizeOrDefault(measurements, 10));
        Iterator iterator = measurements.iterator();
        while (iterator.hasNext()) {
            ids.add(((DeviceRecord) iterator.next()).id);
        }
        // Collapsing the ids into a set shrinks the count whenever an id repeats.
        if (CollectionUtils.toList(CollectionUtils.toMutableSet(ids)).size() == measurements.size()) {
            return new MeasurementBatch(temperaturePlaceRow, since, measurements);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    /**
     * The id must be positive. The index is stored with the place as its position in the source
     * array.
     */
    public static TemperaturePlaceRow parseSamplePlace(JSONObject json, int index) throws JSONException {
        long id = json.getLong("id");
        if (id <= 0L) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        String name = json.getString("name");
        String color = getStringOrEmpty(json, "color");
        // A missing, null or blank color falls back to the default.
        if (TextUtil.isBlank(color)) {
            color = "green_catcher";
        }
        return new TemperaturePlaceRow(id, name, color, json.getBoolean("shared"), (json.has("latest_time") && !json.isNull("latest_time")) ? Long.valueOf(Math.multiplyExact(json.getLong("latest_time"), 1000L)) : null, (json.has("latest_validity") && !json.isNull("latest_validity")) ? Integer.valueOf(json.getInt("latest_validity")) : null, index, 128);
    }

    /**
     * Each place keeps its array position, and the place ids must all be distinct.
     */
    public static ArrayList parseSamplePlaces(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.getJSONArray("sample_places");
        IndexRange range = Ranges.until(0, jsonArray.length());
        ArrayList places = new ArrayList(Iterables.collectionSizeOrDefault(range, 10));
        IndexRangeIterator rangeIterator = (IndexRangeIterator) range.iterator();
        while (rangeIterator.hasNext) {
            int nextInt = rangeIterator.nextInt();
            places.add(parseSamplePlace(jsonArray.getJSONObject(nextInt), nextInt));
        }
        ArrayList ids = new ArrayList(Iterables.collectionSizeOrDefault(places, 10));
        Iterator iterator = places.iterator();
        while (iterator.hasNext()) {
            ids.add(Long.valueOf(((TemperaturePlaceRow) iterator.next()).id));
        }
        if (CollectionUtils.toList(CollectionUtils.toMutableSet(ids)).size() == places.size()) {
            return places;
        }
        Requirements.fail("Failed requirement.");
        return null;
    }


    /**
     * A missing key and an explicit JSON null both give "".
     */
    public static String getStringOrEmpty(JSONObject json, String key) throws JSONException {
        return (!json.has(key) || json.isNull(key)) ? "" : json.getString(key);
    }


    /**
     * Walks from index up through its parents. The first entry gets the given value, and each
     * parent gets the location of the child visited just before it.
     */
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

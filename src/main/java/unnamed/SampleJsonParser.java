/*
 * Turns JSON objects into sample-place rows and measurement batches. parseSamplePlaces and
 * parseMeasurementBatch both build rows through parseSamplePlace, and read optional fields through
 * getStringOrEmpty or has/isNull checks. Both reject duplicate ids by comparing the list size with
 * the size of its de-duplicated set. Every failed check calls Requirements.fail and then returns
 * null, while missing keys or wrong JSON types surface as JSONException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class SampleJsonParser {

    /**
     * The embedded sample_place must carry exactly the expected placeId, and it is parsed with
     * index 0.
     */
    public static MeasurementBatch parseMeasurementBatch(JSONObject json, long placeId) throws JSONException {
        TemperaturePlaceRow temperaturePlaceRow = parseSamplePlace(json.getJSONObject("sample_place"), 0);
        if (temperaturePlaceRow.id != placeId) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        long since = json.getLong("since");
        JSONArray jsonArray = json.getJSONArray("measurements");
        IntRange range = RangesKt.until(0, jsonArray.length());
        ArrayList measurements = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator rangeIterator = (IntIterator) range.iterator();
        while (rangeIterator.hasNext()) {
            JSONObject item = jsonArray.getJSONObject(rangeIterator.nextInt());
            long measurementId = item.getLong("id");
            // Ids must be positive, so zero or a negative id fails before any record is built.
            if (measurementId <= 0L) {
                Requirements.fail("Failed requirement.");
                return null;
            }
            // The key is a fixed prefix plus the id, so id 42 gives "server-42".
            String key = "server-" + measurementId;
            // Multiplies by 1000 with overflow checking: 5 becomes 5000, while a product beyond
            // the long range throws ArithmeticException instead of wrapping.
            long createdAt = Math.multiplyExact(item.getLong("created_at"), 1000L);
            Double value;
            // A missing or JSON-null value becomes a null Double, and only a present number is
            // range-checked.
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
            // validity, manual and device_id follow the same rule: absent or null gives null,
            // otherwise the typed value. The four text fields fall back to an empty string.
            measurements.add(new DeviceRecord(key, null, Long.valueOf(measurementId), Long.valueOf(temperaturePlaceRow.id), temperaturePlaceRow.name, createdAt, value, (item.has("validity") && !item.isNull("validity")) ? Integer.valueOf(item.getInt("validity")) : null, false, getStringOrEmpty(item, "category"), getStringOrEmpty(item, "subcategory"), getStringOrEmpty(item, "personnel"), getStringOrEmpty(item, "comment"), (item.has("manual") && !item.isNull("manual")) ? Boolean.valueOf(item.getBoolean("manual")) : null, (item.has("device_id") && !item.isNull("device_id")) ? Long.valueOf(item.getLong("device_id")) : null, 3, null, null));
        }
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurements, 10));
        Iterator iterator = measurements.iterator();
        while (iterator.hasNext()) {
            ids.add(((DeviceRecord) iterator.next()).serverId);
        }
        // Duplicate server ids shrink the set: ids 7, 7 and 9 give a set of size 2 against 3
        // records, so the whole batch fails.
        if (CollectionsKt.toList(CollectionsKt.toMutableSet(ids)).size() == measurements.size()) {
            return new MeasurementBatch(temperaturePlaceRow, since, measurements);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    /**
     * The id must be positive, and index is stored on the row as given. latest_time gets the same
     * checked multiplication by 1000 as measurement times.
     */
    public static TemperaturePlaceRow parseSamplePlace(JSONObject json, int index) throws JSONException {
        long id = json.getLong("id");
        if (id <= 0L) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        String name = json.getString("name");
        String color = getStringOrEmpty(json, "color");
        // Missing, null, empty or whitespace-only colors all fall back to "green_catcher".
        if (StringsKt.isBlank(color)) {
            color = "green_catcher";
        }
        return new TemperaturePlaceRow(id, name, color, json.getBoolean("shared"), (json.has("latest_time") && !json.isNull("latest_time")) ? Long.valueOf(Math.multiplyExact(json.getLong("latest_time"), 1000L)) : null, (json.has("latest_validity") && !json.isNull("latest_validity")) ? Integer.valueOf(json.getInt("latest_validity")) : null, index, true);
    }

    public static ArrayList parseSamplePlaces(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.getJSONArray("sample_places");
        IntRange range = RangesKt.until(0, jsonArray.length());
        ArrayList places = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator rangeIterator = (IntIterator) range.iterator();
        while (rangeIterator.hasNext()) {
            // Each place takes its array position as its index, so the first object gets 0.
            int nextInt = rangeIterator.nextInt();
            places.add(parseSamplePlace(jsonArray.getJSONObject(nextInt), nextInt));
        }
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(places, 10));
        Iterator iterator = places.iterator();
        while (iterator.hasNext()) {
            ids.add(Long.valueOf(((TemperaturePlaceRow) iterator.next()).id));
        }
        if (CollectionsKt.toList(CollectionsKt.toMutableSet(ids)).size() == places.size()) {
            return places;
        }
        Requirements.fail("Failed requirement.");
        return null;
    }


    /**
     * Returns "" when the key is absent or explicitly JSON null, and otherwise defers to
     * getString.
     */
    public static String getStringOrEmpty(JSONObject json, String key) throws JSONException {
        return (!json.has(key) || json.isNull(key)) ? "" : json.getString(key);
    }


}

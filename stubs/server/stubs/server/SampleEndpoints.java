/*
 * Stand-in for the backend server (see BackendServer): reference data, temperature samples and
 * their history, food-waste weights and scale tares.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer.Refusal;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;
import stubs.server.BackendServer.Session;

final class SampleEndpoints {

    /** How far back get_sample_measurements answers for a place, in seconds. */
    private static final long HISTORY_SECONDS = 30L * 24 * 3600;

    private final BackendServer server;
    /** Temperature samples as the history reads them, each with its "company" and "place_id". */
    final List<JsonObject> samples = new ArrayList<>();

    SampleEndpoints(BackendServer server) {
        this.server = server;
        server.endpoints.put("/api/consumer/get_sample_v2.php", this::getSample);
        server.endpoints.put("/api/consumer/get_sample_measurements.php", this::getSampleMeasurements);
        server.endpoints.put("/api/consumer/sync_instant_v2.php", this::syncInstant);
        server.endpoints.put("/api/consumer/sync_weight_scale.php", this::syncWeight);
        server.endpoints.put("/api/consumer/sync_weight_scale_v2.php", this::syncWeightV2);
        server.endpoints.put("/api/consumer/save_tare.php", this::saveTare);
        for (String companyId : server.seed.getAsJsonObject("companies").keySet()) {
            for (JsonElement seeded : server.seed.getAsJsonObject("companies").getAsJsonObject(companyId).getAsJsonArray("measurements")) {
                JsonObject measurement = seeded.getAsJsonObject().deepCopy();
                measurement.addProperty("timestamp", server.startMillis - measurement.get("age_minutes").getAsLong() * 60_000);
                addSample(companyId, measurement);
            }
        }
    }

    /** get_sample_v2.php (www.service.example and api.vendor.example): the company's reference data. */
    private Reply getSample(Request request) throws Refusal {
        return Reply.json(server.company(server.session(request)).getAsJsonObject("sample"));
    }

    /** The place, category and subcategory of a subcategory id among the company's sample places, or null. */
    private static JsonObject[] findSubcategory(JsonObject company, long subcategoryId) {
        for (JsonElement place : company.getAsJsonObject("sample").getAsJsonArray("sample_places")) {
            for (JsonElement category : place.getAsJsonObject().getAsJsonArray("instant_categories")) {
                for (JsonElement subcategory : category.getAsJsonObject().getAsJsonArray("subcategories")) {
                    if (subcategory.getAsJsonObject().get("id").getAsLong() == subcategoryId) {
                        return new JsonObject[] {place.getAsJsonObject(), category.getAsJsonObject(), subcategory.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject findById(JsonArray items, long id) {
        for (JsonElement item : items == null ? new JsonArray() : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Stores one measurement as sync_instant_v2 sends it; false when its category is unknown. */
    private boolean addSample(String companyId, JsonObject measurement) {
        JsonObject company = server.seed.getAsJsonObject("companies").getAsJsonObject(companyId);
        JsonObject[] found = findSubcategory(company, measurement.get("category").getAsLong());
        if (found == null) {
            return false;
        }
        JsonObject subcategory = found[2];
        double value = measurement.get("value").getAsDouble();
        JsonElement min = subcategory.get("min");
        JsonElement max = subcategory.get("max");
        // 1 accepted, 0 a deviation from the subcategory's limits.
        boolean valid = (min == null || min.isJsonNull() || value >= min.getAsDouble())
                && (max == null || max.isJsonNull() || value <= max.getAsDouble());
        JsonObject member = measurement.has("user")
                ? findById(company.getAsJsonObject("sample").getAsJsonArray("members"), measurement.get("user").getAsLong()) : null;
        long deviceUid = measurement.has("deviceUid") ? measurement.get("deviceUid").getAsLong() : 0;
        JsonObject sample = new JsonObject();
        sample.addProperty("id", samples.size() + 1);
        sample.addProperty("company", companyId);
        sample.addProperty("place_id", found[0].get("id").getAsLong());
        sample.addProperty("created_at", measurement.get("timestamp").getAsLong() / 1000);
        sample.addProperty("value", value);
        sample.addProperty("validity", valid ? 1 : 0);
        sample.addProperty("category", found[1].get("name").getAsString());
        sample.addProperty("subcategory", subcategory.get("name").getAsString());
        sample.addProperty("personnel", member == null ? "" : member.get("name").getAsString());
        sample.addProperty("comment", measurement.has("comment") ? measurement.get("comment").getAsString() : "");
        // A sample without a device was typed in by hand.
        sample.addProperty("manual", deviceUid == 0);
        if (deviceUid != 0) {
            sample.addProperty("device_id", deviceUid);
        }
        samples.add(sample);
        return true;
    }

    /** A sample place as the history reads it, with its latest sample's time and validity. */
    private JsonObject historyPlace(String companyId, JsonObject place) {
        JsonObject answer = new JsonObject();
        answer.add("id", place.get("id"));
        answer.add("name", place.get("name"));
        answer.add("color", place.has("color") ? place.get("color") : null);
        answer.addProperty("shared", place.has("shared") && place.get("shared").getAsBoolean());
        JsonObject latest = null;
        for (JsonObject sample : samples) {
            if (sample.get("company").getAsString().equals(companyId) && sample.get("place_id").getAsLong() == place.get("id").getAsLong()
                    && (latest == null || sample.get("created_at").getAsLong() >= latest.get("created_at").getAsLong())) {
                latest = sample;
            }
        }
        answer.add("latest_time", latest == null ? null : latest.get("created_at"));
        answer.add("latest_validity", latest == null ? null : latest.get("validity"));
        return answer;
    }

    /**
     * get_sample_measurements.php: without place_id the company's places; with it that place, the
     * start of the period covered ("since", seconds) and its samples, newest first.
     */
    private Reply getSampleMeasurements(Request request) throws Refusal {
        Session session = server.session(request);
        JsonArray places = server.company(session).getAsJsonObject("sample").getAsJsonArray("sample_places");
        JsonObject answer = new JsonObject();
        String placeId = request.query.get("place_id");
        if (placeId == null) {
            JsonArray list = new JsonArray();
            for (JsonElement place : places) {
                list.add(historyPlace(session.companyId, place.getAsJsonObject()));
            }
            answer.add("sample_places", list);
            return Reply.json(answer);
        }
        JsonObject place;
        try {
            place = findById(places, Long.parseLong(placeId));
        } catch (NumberFormatException e) {
            throw new Refusal(400, 1, "place_id must be a number");
        }
        if (place == null) {
            throw new Refusal(404, 3, "Unknown place " + placeId);
        }
        long since = server.startMillis / 1000 - HISTORY_SECONDS;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sample : samples) {
            if (sample.get("company").getAsString().equals(session.companyId) && sample.get("place_id").getAsLong() == place.get("id").getAsLong()
                    && sample.get("created_at").getAsLong() >= since) {
                JsonObject item = sample.deepCopy();
                item.remove("company");
                item.remove("place_id");
                found.add(item);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray measurements = new JsonArray();
        found.forEach(measurements::add);
        answer.add("sample_place", historyPlace(session.companyId, place));
        answer.addProperty("since", since);
        answer.add("measurements", measurements);
        return Reply.json(answer);
    }

    /**
     * sync_instant_v2.php: {id, currentTime, measurements[{deviceUid, timestamp, category, value,
     * type, comment?, user?, battery?}]}. Samples of an unknown category are not taken, and the
     * answer's "error" is then 1 (the app's "unknown category"); otherwise 0.
     */
    private Reply syncInstant(Request request) throws Refusal {
        Session session = server.session(request);
        JsonObject body = request.jsonObject();
        boolean unknown = false;
        for (JsonElement measurement : body.getAsJsonArray("measurements")) {
            unknown |= !addSample(session.companyId, measurement.getAsJsonObject());
        }
        server.store("sync_instant_v2.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", unknown ? 1 : 0);
        return Reply.json(answer);
    }

    /** A weighing's scale and food-waste subcategory must be the company's. */
    private boolean validWeight(Session session, JsonObject weight) {
        JsonObject sample = server.company(session).getAsJsonObject("sample");
        if (findById(sample.getAsJsonArray("scale_devices"), weight.get("deviceUid").getAsLong()) == null) {
            return false;
        }
        for (JsonElement category : sample.has("food_waste_categories") ? sample.getAsJsonArray("food_waste_categories") : new JsonArray()) {
            if (findById(category.getAsJsonObject().getAsJsonArray("subcategories"), weight.get("category").getAsLong()) != null) {
                return true;
            }
        }
        return false;
    }

    /** sync_weight_scale.php (old): one weighing {deviceUid, category, value, personnel, reason}; 400 when it doesn't fit. */
    private Reply syncWeight(Request request) throws Refusal {
        Session session = server.session(request);
        JsonObject weight = request.jsonObject();
        if (!weight.has("value") || !validWeight(session, weight)) {
            throw new Refusal(400, 5, "Unknown scale or category, or no value");
        }
        server.store("sync_weight_scale.php", weight);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 0);
        return Reply.json(answer);
    }

    /**
     * sync_weight_scale_v2.php: [{deviceUid, category, weight, timestamp, type, personnel?, reason?}].
     * All or nothing: one weighing that doesn't fit gives {"error":1}, which the app reads as failure.
     */
    private Reply syncWeightV2(Request request) throws Refusal {
        Session session = server.session(request);
        JsonElement body = request.json();
        if (!body.isJsonArray()) {
            throw new Refusal(400, 1, "JSON array expected");
        }
        boolean valid = true;
        for (JsonElement weight : body.getAsJsonArray()) {
            valid &= weight.getAsJsonObject().has("weight") && validWeight(session, weight.getAsJsonObject());
        }
        if (valid) {
            server.store("sync_weight_scale_v2.php", body);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", valid ? 0 : 1);
        return Reply.json(answer);
    }

    /** save_tare.php: {deviceUid, tare} sets the scale's tare, which get_sample_v2 then serves. */
    private Reply saveTare(Request request) throws Refusal {
        Session session = server.session(request);
        JsonObject body = request.jsonObject();
        JsonObject scale = findById(server.company(session).getAsJsonObject("sample").getAsJsonArray("scale_devices"), body.get("deviceUid").getAsLong());
        if (scale == null) {
            throw new Refusal(404, 3, "Unknown scale");
        }
        if (!body.has("tare")) {
            throw new Refusal(400, 1, "No tare");
        }
        scale.addProperty("tare", body.get("tare").getAsDouble());
        server.store("save_tare.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return Reply.json(answer);
    }
}

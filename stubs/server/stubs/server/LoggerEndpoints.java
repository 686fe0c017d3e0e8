/*
 * Stand-in for the backend server (see BackendServer): loggers (device details, sync_v2 uploads,
 * latest temperatures), deliveries and their charts, blast chilling events and their charts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import stubs.server.BackendServer.Refusal;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;
import stubs.server.BackendServer.Session;

final class LoggerEndpoints {

    private final BackendServer server;
    /** Temperatures per device: epoch seconds to degrees, from sync_v2 uploads and the seed. */
    final Map<Long, TreeMap<Long, Double>> readings = new HashMap<>();

    LoggerEndpoints(BackendServer server) {
        this.server = server;
        server.endpoints.put("/api/consumer/get_device_details.php", this::getDeviceDetails);
        server.endpoints.put("/api/external/check_device_type.php", this::checkDeviceType);
        server.endpoints.put("/api/external/sync_v2.php", this::syncV2);
        server.endpoints.put("/api/consumer/get_latest_temperature.php", this::getLatestTemperature);
        server.endpoints.put("/api/consumer/save_delivery_comment.php", this::saveDeliveryComment);
        server.endpoints.put("/api/consumer/get_delivery_devices.php", this::getDeliveryDevices);
        server.endpoints.put("/account/delivery_chart.php", this::deliveryChart);
        server.endpoints.put("/api/consumer/get_blast_chilling.php", this::getBlastChilling);
        server.endpoints.put("/api/consumer/get_blast_chilling_chart.php", this::getBlastChillingChart);
        for (String companyId : server.seed.getAsJsonObject("companies").keySet()) {
            for (JsonElement seeded : server.seed.getAsJsonObject("companies").getAsJsonObject(companyId).getAsJsonArray("readings")) {
                JsonObject reading = seeded.getAsJsonObject();
                readings.computeIfAbsent(reading.get("device_id").getAsLong(), id -> new TreeMap<>())
                        .put(server.startMillis / 1000 - reading.get("age_minutes").getAsLong() * 60, reading.get("value").getAsDouble());
            }
        }
    }

    /** The seeded details of a device (any company), or null. */
    private JsonObject details(long deviceUid) {
        return server.seed.getAsJsonObject("device_details").getAsJsonObject(String.valueOf(deviceUid));
    }

    /** Whether a company lists the device among its instant devices (catchers and probes). */
    private boolean isInstantDevice(long deviceUid) {
        for (String companyId : server.seed.getAsJsonObject("companies").keySet()) {
            for (JsonElement device : server.seed.getAsJsonObject("companies").getAsJsonObject(companyId)
                    .getAsJsonObject("sample").getAsJsonArray("instant_devices")) {
                if (device.getAsJsonObject().get("id").getAsLong() == deviceUid) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The details of a device that belongs to the session's company; 404 for any other. */
    private JsonObject ownDevice(Session session, long deviceUid) throws Refusal {
        JsonObject details = details(deviceUid);
        if (details == null || !details.get("company").getAsString().equals(session.companyId)) {
            throw new Refusal(404, 3, "Unknown device " + deviceUid);
        }
        return details;
    }

    /** The nickname the company gave a logger (home devices or delivery devices), or its model name. */
    private String nickname(String companyId, long deviceUid) {
        JsonObject company = server.seed.getAsJsonObject("companies").getAsJsonObject(companyId);
        JsonArray devices = new JsonArray();
        if (company.getAsJsonObject("sample").has("devices")) {
            devices.addAll(company.getAsJsonObject("sample").getAsJsonArray("devices"));
        }
        devices.addAll(company.getAsJsonArray("delivery_devices"));
        for (JsonElement device : devices) {
            if (device.getAsJsonObject().get("id").getAsLong() == deviceUid) {
                return device.getAsJsonObject().get("nickname").getAsString();
            }
        }
        return details(deviceUid).get("name").getAsString();
    }

    /**
     * get_device_details.php (token in X-AUTH-TOKEN): {ids} gives the company's devices among them
     * with their conversion from raw readings to degrees; other ids are left out.
     */
    private Reply getDeviceDetails(Request request) throws Refusal {
        Session session = server.session(request, "X-AUTH-TOKEN");
        JsonArray datasets = new JsonArray();
        for (JsonElement id : request.jsonObject().getAsJsonArray("ids")) {
            JsonObject details = details(id.getAsLong());
            if (details != null && details.get("company").getAsString().equals(session.companyId)) {
                JsonObject dataset = new JsonObject();
                dataset.addProperty("id", id.getAsLong());
                dataset.add("name", details.get("name"));
                dataset.add("supports", details.get("supports"));
                dataset.add("commands", details.get("commands"));
                dataset.add("conversion", server.seed.get("conversion"));
                datasets.add(dataset);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("deviceDatasets", datasets);
        return Reply.json(answer);
    }

    /** check_device_type.php (no token): {id} gives the device's data and its owner's contact. */
    private Reply checkDeviceType(Request request) throws Refusal {
        long id = request.jsonObject().get("id").getAsLong();
        JsonObject details = details(id);
        if (details == null) {
            throw new Refusal(404, 3, "Unknown device " + id);
        }
        String companyId = details.get("company").getAsString();
        JsonObject contact = server.seed.getAsJsonObject("companies").getAsJsonObject(companyId).getAsJsonObject("contact");
        JsonObject answer = new JsonObject();
        answer.add("type", details.get("type"));
        answer.addProperty("owner", true);
        for (String key : new String[] {"swVersionLabel", "mechanics", "electronics", "registration", "activation"}) {
            answer.add(key, details.get(key));
        }
        answer.addProperty("nickname", nickname(companyId, id));
        answer.add("name", contact.get("name"));
        answer.add("email", contact.get("email"));
        return Reply.json(answer);
    }

    /**
     * Degrees for a raw logger reading by the seeded conversion table ({degrees: raw / 256}),
     * interpolated and rounded to half degrees; null outside the table.
     */
    private Double convert(int raw) {
        JsonObject table = server.seed.getAsJsonObject("conversion").getAsJsonObject("conversion_function").getAsJsonObject("table");
        TreeMap<Double, Double> byDegrees = new TreeMap<>();
        table.entrySet().forEach(entry -> byDegrees.put(Double.parseDouble(entry.getKey()), entry.getValue().getAsDouble() * 256));
        Map.Entry<Double, Double> previous = null;
        for (Map.Entry<Double, Double> entry : byDegrees.entrySet()) {
            if (previous != null && Math.min(previous.getValue(), entry.getValue()) <= raw && raw <= Math.max(previous.getValue(), entry.getValue())
                    && !previous.getValue().equals(entry.getValue())) {
                double degrees = previous.getKey() + (entry.getKey() - previous.getKey()) * (previous.getValue() - raw) / (previous.getValue() - entry.getValue());
                return Math.round(degrees * 2) / 2.0;
            }
            previous = entry;
        }
        return null;
    }

    /**
     * sync_v2.php (api.example and www.sync-server.example, no token): {id?, gatewayTime,
     * deviceDatasets[{deviceUid, broadcastTime, broadcastStream, rssi, bluetooth,
     * measurementStreams}]}. A logger history stream (99 07 battery 3D interval(2) count(2), then
     * one raw byte per sample, newest first, the newest taken at broadcastTime) becomes readings,
     * as does a blast chiller's live reading (99 37 raw(2)); other streams are only kept. The app
     * takes exactly {"status":"ok"} as success.
     */
    private Reply syncV2(Request request) throws Refusal {
        JsonObject body = request.jsonObject();
        Map<Long, TreeMap<Long, Double>> decoded = new HashMap<>();
        for (JsonElement element : body.getAsJsonArray("deviceDatasets")) {
            JsonObject dataset = element.getAsJsonObject();
            long deviceUid = dataset.get("deviceUid").getAsLong();
            if (details(deviceUid) == null && !isInstantDevice(deviceUid)) {
                throw new Refusal(404, 3, "Unknown device " + deviceUid);
            }
            TreeMap<Long, Double> samples = decoded.computeIfAbsent(deviceUid, id -> new TreeMap<>());
            byte[] stream = dataset.has("broadcastStream") ? Base64.getDecoder().decode(dataset.get("broadcastStream").getAsString()) : new byte[0];
            if (stream.length >= 8 && (stream[0] & 0xFF) == 0x99 && stream[1] == 0x07) {
                int interval = (stream[4] & 0xFF) << 8 | stream[5] & 0xFF;
                int count = (stream[6] & 0xFF) << 8 | stream[7] & 0xFF;
                if (stream.length != 8 + count) {
                    throw new Refusal(400, 1, "Stream length doesn't match its sample count");
                }
                long newest = dataset.get("broadcastTime").getAsLong() / 1000;
                for (int i = 0; i < count; i++) {
                    Double degrees = convert(stream[8 + i] & 0xFF);
                    if (degrees != null) {
                        samples.put(newest - (long) i * interval, degrees);
                    }
                }
            } else if (stream.length >= 4 && (stream[0] & 0xFF) == 0x99 && stream[1] == 0x37) {
                // A blast chiller's live reading: raw (2, big-endian), taken at broadcastTime.
                Double degrees = convert(stream[2] << 8 | stream[3] & 0xFF);
                if (degrees != null) {
                    samples.put(dataset.get("broadcastTime").getAsLong() / 1000, degrees);
                }
            }
        }
        decoded.forEach((id, samples) -> readings.computeIfAbsent(id, key -> new TreeMap<>()).putAll(samples));
        server.store("sync_v2.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return Reply.json(answer);
    }

    /**
     * get_latest_temperature.php: {id:[...], sensor:[1]} gives each of the company's devices with
     * readings, newest first ({timestamp} in seconds).
     */
    private Reply getLatestTemperature(Request request) throws Refusal {
        Session session = server.session(request);
        JsonArray devices = new JsonArray();
        for (JsonElement id : request.jsonObject().getAsJsonArray("id")) {
            JsonObject details = details(id.getAsLong());
            TreeMap<Long, Double> samples = readings.get(id.getAsLong());
            if (details == null || !details.get("company").getAsString().equals(session.companyId) || samples == null) {
                continue;
            }
            JsonArray data = new JsonArray();
            samples.descendingMap().forEach((time, degrees) -> {
                JsonObject point = new JsonObject();
                point.addProperty("timestamp", time);
                point.addProperty("value", degrees);
                data.add(point);
            });
            JsonObject values = new JsonObject();
            values.addProperty("sensor", 1);
            values.add("data", data);
            JsonObject device = new JsonObject();
            device.addProperty("id", id.getAsLong());
            device.addProperty("name", nickname(session.companyId, id.getAsLong()));
            device.add("values", new JsonArray());
            device.getAsJsonArray("values").add(values);
            devices.add(device);
        }
        JsonObject answer = new JsonObject();
        answer.add("devices", devices);
        return Reply.json(answer);
    }

    /**
     * save_delivery_comment.php (www.service.example and api.example): the acceptance or rejection
     * of a logger's delivery, in the old form {deviceUid, timestamp, dbId, comment, acceptance} or
     * the new one {deviceUid, timestamp, comment, acceptance, startTime, personnel}.
     */
    private Reply saveDeliveryComment(Request request) throws Refusal {
        Session session = server.session(request);
        JsonObject body = request.jsonObject();
        if (!body.has("deviceUid") || !body.has("timestamp") || !body.has("acceptance")) {
            throw new Refusal(400, 1, "deviceUid, timestamp and acceptance are required");
        }
        ownDevice(session, body.get("deviceUid").getAsLong());
        server.store("save_delivery_comment.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return Reply.json(answer);
    }

    /** get_delivery_devices.php: the company's transport loggers. */
    private Reply getDeliveryDevices(Request request) throws Refusal {
        JsonObject answer = new JsonObject();
        answer.add("devices", server.company(server.session(request)).getAsJsonArray("delivery_devices"));
        return Reply.json(answer);
    }

    /** delivery_chart.php?id= (a WebView page): the logger's readings and the comments saved for it. */
    private Reply deliveryChart(Request request) {
        Session session = server.sessions.get(request.header("permanent-token"));
        if (session == null) {
            return Reply.html(403, "<html><body><h1>Session expired</h1></body></html>");
        }
        long id;
        try {
            id = Long.parseLong(request.query.getOrDefault("id", ""));
            ownDevice(session, id);
        } catch (NumberFormatException | Refusal e) {
            return Reply.html(404, "<html><body><h1>Unknown device</h1></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><head><title>Delivery</title></head><body><h1>")
                .append(BackendServer.escape(nickname(session.companyId, id))).append("</h1><table>");
        readings.getOrDefault(id, new TreeMap<>()).forEach((time, degrees) ->
                html.append("<tr><td>").append(new java.util.Date(time * 1000)).append("</td><td>").append(degrees).append(" &deg;C</td></tr>"));
        html.append("</table><ul>");
        for (JsonElement element : server.received("save_delivery_comment.php")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("deviceUid").getAsLong() == id) {
                html.append("<li>").append(comment.get("acceptance").getAsBoolean() ? "Accepted" : "Rejected")
                        .append(comment.has("comment") ? ": " + BackendServer.escape(comment.get("comment").getAsString()) : "").append("</li>");
            }
        }
        return Reply.html(200, html.append("</ul></body></html>").toString());
    }

    /** The company's blast chilling events as the app reads them, times in epoch seconds. */
    private List<JsonObject> events(Session session) {
        JsonObject company = server.company(session);
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement seeded : company.getAsJsonArray("blast_chilling")) {
            JsonObject seed = seeded.getAsJsonObject();
            long start = server.startMillis / 1000 - seed.get("age_minutes").getAsLong() * 60;
            // An event seeded without a duration is still running: it has no end, its readings reach now.
            long end = seed.has("duration_minutes") ? start + seed.get("duration_minutes").getAsLong() * 60 : 0;
            long deviceId = seed.get("device_id").getAsLong();
            JsonObject event = new JsonObject();
            event.add("id", seed.get("id"));
            event.addProperty("device_id", deviceId);
            event.addProperty("device_name", nickname(session.companyId, deviceId));
            event.add("status", seed.get("status"));
            event.addProperty("start_time", start);
            event.addProperty("end_time", end);
            event.addProperty("updated_at", end);
            for (String key : new String[] {"product_name", "batch_name", "item_code", "label"}) {
                event.add(key, seed.get(key));
            }
            for (JsonElement category : company.getAsJsonObject("sample").getAsJsonArray("blast_chilling_categories")) {
                if (category.getAsJsonObject().get("id").equals(seed.get("category_id"))) {
                    event.add("category_name", category.getAsJsonObject().get("name"));
                    for (JsonElement subcategory : category.getAsJsonObject().getAsJsonArray("subcategories")) {
                        if (subcategory.getAsJsonObject().get("id").equals(seed.get("subcategory_id"))) {
                            event.add("subcategory_name", subcategory.getAsJsonObject().get("name"));
                        }
                    }
                }
            }
            // The seeded readings are spread evenly from the start to the end of the event; a running
            // one also has the readings of its chiller that the server received since its start.
            JsonArray values = seed.getAsJsonArray("readings");
            TreeMap<Long, Double> points = new TreeMap<>();
            for (int i = 0; i < values.size(); i++) {
                points.put(start + ((end > 0 ? end : server.startMillis / 1000) - start) * i / Math.max(1, values.size() - 1), values.get(i).getAsDouble());
            }
            if (end == 0) {
                points.putAll(readings.getOrDefault(deviceId, new TreeMap<>()).tailMap(start));
            }
            JsonArray temperatures = new JsonArray();
            points.forEach((time, degrees) -> {
                JsonObject point = new JsonObject();
                point.addProperty("timestamp", time);
                point.addProperty("value", degrees);
                temperatures.add(point);
            });
            event.add("temperatures", temperatures);
            events.add(event);
        }
        return events;
    }

    private JsonObject event(Session session, String id) throws Refusal {
        for (JsonObject event : events(session)) {
            if (event.get("id").getAsString().equals(id)) {
                return event;
            }
        }
        throw new Refusal(404, 3, "Unknown blast chilling event " + id);
    }

    /** get_blast_chilling.php[?id=]: {"blast_chilling": [events]}, all of the company's or the one asked for. */
    private Reply getBlastChilling(Request request) throws Refusal {
        Session session = server.session(request);
        JsonArray list = new JsonArray();
        String id = request.query.get("id");
        if (id == null) {
            events(session).forEach(list::add);
        } else {
            list.add(event(session, id));
        }
        JsonObject answer = new JsonObject();
        answer.add("blast_chilling", list);
        return Reply.json(answer);
    }

    /** get_blast_chilling_chart.php?id=&ts=: the event's chart as a plain placeholder image (no chart is drawn); the id asked is kept. */
    private Reply getBlastChillingChart(Request request) throws Refusal {
        event(server.session(request), request.query.getOrDefault("id", ""));
        server.store("get_blast_chilling_chart.php", new JsonPrimitive(request.query.getOrDefault("id", "")));
        int width = 480;
        int height = 240;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x1565C0));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", png.toByteArray());
    }
}

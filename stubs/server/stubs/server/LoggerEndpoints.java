/*
 * Stand-in for the backend server (see BackendServer): the logger, delivery and blast chilling
 * endpoints.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.BackendServer.Refusal;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;
import stubs.server.BackendServer.Session;

final class LoggerEndpoints {

    private final BackendServer server;

    LoggerEndpoints(BackendServer server) {
        this.server = server;
        server.endpoints.put("/api/consumer/save_delivery_comment.php", this::saveDeliveryComment);
    }

    /** The seeded details of a device that belongs to the session's company; 404 for any other. */
    JsonObject ownDevice(Session session, long deviceUid) throws Refusal {
        JsonObject details = server.seed.getAsJsonObject("device_details").getAsJsonObject(String.valueOf(deviceUid));
        if (details == null || !details.get("company").getAsString().equals(session.companyId)) {
            throw new Refusal(404, 3, "Unknown device " + deviceUid);
        }
        return details;
    }

    /**
     * save_delivery_comment.php (www.service.example and api.example): the acceptance or rejection
     * of a logger's delivery, in the old form {deviceUid, timestamp, dbId, comment, acceptance} or
     * the new one {deviceUid, timestamp, comment, acceptance, startTime, personnel}.
     */
    private Reply saveDeliveryComment(Request request) throws Refusal {
        Session session = server.session(request);
        JsonObject body = request.jsonObject();
        JsonElement deviceUid = body.get("deviceUid");
        if (deviceUid == null || !body.has("timestamp") || !body.has("acceptance")) {
            throw new Refusal(400, 1, "deviceUid, timestamp and acceptance are required");
        }
        ownDevice(session, deviceUid.getAsLong());
        server.store("save_delivery_comment.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return Reply.json(answer);
    }
}

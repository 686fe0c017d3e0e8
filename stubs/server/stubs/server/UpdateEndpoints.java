/*
 * Stand-in for the backend server (see BackendServer): the update policy (check_version.php), the
 * update APK download and the app's status reports.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import stubs.server.BackendServer.Refusal;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Request;

final class UpdateEndpoints {

    private final BackendServer server;
    private static final Map<String, byte[]> APKS = new HashMap<>();

    UpdateEndpoints(BackendServer server) {
        this.server = server;
        server.endpoints.put("/api/consumer/check_version.php", this::checkVersion);
        server.endpoints.put("/api/consumer/download_apk.php", this::downloadApk);
        server.endpoints.put("/api/consumer/mobile_app_status.php", this::mobileAppStatus);
    }

    /** The newest release of a package, or null. */
    JsonObject latestRelease(String packageName) {
        JsonObject latest = null;
        for (JsonElement element : server.seed.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (release.get("package").getAsString().equals(packageName)
                    && (latest == null || release.get("code").getAsLong() > latest.get("code").getAsLong())) {
                latest = release;
            }
        }
        return latest;
    }

    /**
     * The bytes served as a release's APK: a package that Debian's aapt makes for it, with no code,
     * whose manifest names the release's application id (the app's unless the release says another),
     * version code and name. Made once per release.
     */
    static byte[] apk(JsonObject release) {
        String id = release.has("application_id") ? release.get("application_id").getAsString() : "com.beltetec.ioliving.instant";
        String key = id + " " + release.get("code").getAsLong() + " " + release.get("name").getAsString();
        synchronized (APKS) {
            byte[] made = APKS.get(key);
            if (made == null) {
                try {
                    Path dir = Files.createTempDirectory("release");
                    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                            + " package=\"" + id + "\" android:versionCode=\"" + release.get("code").getAsLong()
                            + "\" android:versionName=\"" + release.get("name").getAsString() + "\"><application /></manifest>");
                    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", dir.resolve("release.apk").toString())
                            .redirectErrorStream(true).start();
                    String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    if (aapt.waitFor() != 0) {
                        throw new IllegalStateException("aapt: " + output);
                    }
                    made = Files.readAllBytes(dir.resolve("release.apk"));
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                APKS.put(key, made);
            }
            return made;
        }
    }

    /**
     * check_version.php (no token): the policy for the installed version against the package's
     * newest release: "none" when installed is the newest, "blocking" (enforced) below the
     * release's min_code, else "interruptive" for a recommended release or "passive". An unknown
     * package gets error_code in a 200 answer, as the app reads it.
     */
    private Reply checkVersion(Request request) throws Refusal {
        JsonObject body = request.jsonObject();
        server.store("check_version.php", body);
        long installed = body.getAsJsonObject("installed_version").get("code").getAsLong();
        JsonObject release = latestRelease(body.get("package").getAsString());
        JsonObject answer = new JsonObject();
        if (release == null) {
            answer.addProperty("error_code", 404);
            answer.addProperty("error_message", "Unknown package " + body.get("package").getAsString());
            return Reply.json(answer);
        }
        long code = release.get("code").getAsLong();
        String status = installed >= code ? "none"
                : installed < release.get("min_code").getAsLong() ? "blocking"
                : release.get("recommended").getAsBoolean() ? "interruptive" : "passive";
        answer.addProperty("schema_version", 2);
        answer.addProperty("status", status);
        answer.addProperty("enforced", status.equals("blocking"));
        if (!status.equals("none")) {
            String url = "https://api.vendor.example/api/consumer/download_apk.php?package=" + release.get("package").getAsString() + "&code=" + code;
            byte[] apk = apk(release);
            answer.add("target_version", release.get("name"));
            answer.addProperty("version_code", code);
            JsonObject source = new JsonObject();
            source.addProperty("store", "direct");
            source.addProperty("artifact_url", url);
            answer.add("source", source);
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            file.addProperty("sha256", sha256(apk));
            file.addProperty("size", apk.length);
            answer.add("apk", file);
        }
        return Reply.json(answer);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** download_apk.php?package=&code=: the release's APK bytes. */
    private Reply downloadApk(Request request) throws Refusal {
        for (JsonElement element : server.seed.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (release.get("package").getAsString().equals(request.query.get("package"))
                    && release.get("code").getAsString().equals(request.query.get("code"))) {
                return new Reply(200, "application/vnd.android.package-archive", apk(release));
            }
        }
        throw new Refusal(404, 3, "No such release");
    }

    /**
     * mobile_app_status.php (www.service.example without a token, status.example with one): the
     * report is kept; a token, when sent, must be one this server issued.
     */
    private Reply mobileAppStatus(Request request) throws Refusal {
        if (request.header("permanent-token") != null) {
            server.session(request);
        }
        JsonObject body = request.jsonObject();
        if (!body.has("id") || !body.has("package")) {
            throw new Refusal(400, 1, "id and package are required");
        }
        server.store("mobile_app_status.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return Reply.json(answer);
    }
}

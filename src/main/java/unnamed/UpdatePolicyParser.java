/*
 * Turns the version check's JSON answer into an UpdateInfo, with missing or JSON-null fields
 * becoming null, or the DEFAULT parts when a whole object is absent.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads check_version.php's answer into an UpdateInfo; absent parts keep the DEFAULT's values. */
public final class UpdatePolicyParser {
    public static UpdateInfo parse(JSONObject json) throws JSONException {
        // For example "blocking" becomes BLOCKING and a missing status becomes NONE. Any other
        // name makes valueOf throw IllegalArgumentException.
        UpdateStatus status = UpdateStatus.valueOf(json.optString("status", "none").toUpperCase(Locale.ROOT));
        JSONObject apk = json.optJSONObject("apk");
        JSONObject source = json.optJSONObject("source");
        return new UpdateInfo(status, json.optBoolean("enforced", false), optString(json, "target_version"),
                json.has("version_code") ? json.getLong("version_code") : null,
                apk == null ? UpdateInfo.DEFAULT.apk : new UpdateInfo.Apk(optString(apk, "url"), optString(apk, "sha256"),
                        apk.has("size") ? apk.getLong("size") : null),
                source == null ? UpdateInfo.DEFAULT.source : new UpdateSource(optString(source, "store"), optString(source, "artifact_url")));
    }

    private static String optString(JSONObject json, String key) throws JSONException {
        // isNull is true both for a missing key and for JSON null, so neither case turns into
        // text.
        return json.isNull(key) ? null : json.getString(key);
    }
}

/*
 * Creates one feature flag, defaulting to false, from a JsonWriter bound to the flag content URI,
 * once when the class loads.
 */
package unnamed;

import android.net.Uri;

public final class FirstPartyApiFlags {
    public static final FeatureFlag REMOVE_CONFLICTING_DEV_FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        JsonWriter jsonWriter = new JsonWriter(uri, true, true);
        REMOVE_CONFLICTING_DEV_FLAG = jsonWriter.createFlag("measurement.remove_conflicting_first_party_apis.dev", false);
    }
}

/*
 * Registers two measurement flags on a JsonWriter bound to the flag content URI when the class
 * loads. Only the stop_lgclid flag, defaulting to false, is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class GbraidCampaignFlags {
    public static final FeatureFlag STOP_LGCLID_FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        JsonWriter jsonWriter = new JsonWriter(uri, true, true);
        jsonWriter.createFlag("measurement.gbraid_campaign.gbraid.client", true);
        STOP_LGCLID_FLAG = jsonWriter.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}

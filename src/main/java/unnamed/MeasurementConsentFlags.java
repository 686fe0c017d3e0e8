/*
 * Creates storageConsentFlag once, when the class loads, from an object built on the URI from
 * FlagContentUris.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementConsentFlags {

    public static final ConsentFlag storageConsentFlag;

    static {
        Uri uri = FlagContentUris.getUri();
        wy factory = new wy(uri, true, true);
        // The result of this call is discarded; only the next call's value is stored.
        factory.m("measurement.client.3p_consent_state_v1", true);
        storageConsentFlag = factory.l("measurement.service.storage_consent_support_version", 203600L);
    }
}

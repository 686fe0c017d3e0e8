/*
 * Builds one boolean flag named measurement.edpb.service from a provided URI on class load.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {

    // ==== CONSTANTS ====
    public static final BooleanFlag edpbServiceFlag;


    // ==== STATIC BLOCK ====
    static {
        Uri uri = UriProvider.get();

        edpbServiceFlag = new wy(uri, true, true).m("measurement.edpb.service", false);
    }
}

/*
 * Wraps an ArrayMap. EMPTY shares one empty map, and toString returns a fixed string whatever the
 * contents.
 */
package unnamed;

import android.util.ArrayMap;

public class TagMap {
    public final ArrayMap map;

    public static final TagMap EMPTY = new TagMap(new ArrayMap<>());

    public TagMap(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}

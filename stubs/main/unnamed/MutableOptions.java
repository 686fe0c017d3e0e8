// Stand-in for CameraX's MutableOptionsBundle as the config builder fills it (renamed:
// MutableOptions; insert = insertOption).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
    final Map<String, Object> values = new LinkedHashMap<>();

    public final void insert(String key, Object value) {
        values.put(key, value);
    }
}

// Stand-in for CameraX's OptionsBundle.from (renamed: ImmutableOptions.from): a fixed copy.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableOptions {
    public final Map<String, Object> values;

    private ImmutableOptions(Map<String, Object> values) {
        this.values = values;
    }

    public static ImmutableOptions from(MutableOptions options) {
        // Keeps insertion order, while CameraX's OptionsBundle sorts options by id.
        return new ImmutableOptions(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }
}

// Stand-in for CameraX's OptionsBundle.from (renamed: OptionBundle.from): hands on to it.
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

public final class OptionBundle {
    public static OptionsBundle from(Config config) {
        return OptionsBundle.from(config);
    }
}

// Stand-in for CameraX's TargetConfig option keys (renamed: TargetConfigKeys): CameraX's own.
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.TargetConfig;

public final class TargetConfigKeys {
    public static final Config.Option TARGET_NAME = TargetConfig.OPTION_TARGET_NAME;
}

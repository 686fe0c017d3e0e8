// Stand-in for CameraX's ImageOutputConfig option keys and validateConfig (renamed:
// ImageOutputConfigs): hands on to CameraX's own.
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

public final class ImageOutputConfigs {
    public static final Config.Option TARGET_SIZE = ImageOutputConfig.OPTION_TARGET_RESOLUTION;

    public static void validate(PreviewSettings settings) {
        ImageOutputConfig.validateConfig(settings.config);
    }

    public static void validate(AnalysisSettings settings) {
        ImageOutputConfig.validateConfig(settings.config);
    }
}

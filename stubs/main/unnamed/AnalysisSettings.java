// Stand-in for CameraX's ImageAnalysisConfig (renamed: AnalysisSettings; STRATEGY is its
// backpressure strategy option): holds CameraX's own.
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.OptionsBundle;

public final class AnalysisSettings {
    public static final Config.Option STRATEGY = ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY;
    public final ImageAnalysisConfig config;

    public AnalysisSettings(OptionsBundle options) {
        this.config = new ImageAnalysisConfig(options);
    }
}

// Stand-in for CameraX's PreviewConfig (renamed: PreviewSettings): holds CameraX's own.
package unnamed;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;

public final class PreviewSettings {
    public final PreviewConfig config;

    public PreviewSettings(OptionsBundle options) {
        this.config = new PreviewConfig(options);
    }
}

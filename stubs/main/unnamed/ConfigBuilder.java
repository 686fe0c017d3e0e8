// Stand-in for CameraX's Preview.Builder (renamed: ConfigBuilder; the byte picks R8's merged
// builder kind): the options the app sets, in CameraX's own option bundle.
package unnamed;

import androidx.camera.core.impl.MutableOptionsBundle;

public final class ConfigBuilder {
    public final MutableOptionsBundle config = MutableOptionsBundle.create();

    public ConfigBuilder(byte kind) {
    }
}

// Stand-in for CameraX's ImageAnalysis.Builder (renamed: AnalysisConfigBuilder; the byte picks R8's
// merged builder kind): the options the app sets, in CameraX's own option bundle.
package unnamed;

import androidx.camera.core.impl.MutableOptionsBundle;

public final class AnalysisConfigBuilder {
    public final MutableOptionsBundle config = MutableOptionsBundle.create();

    public AnalysisConfigBuilder(byte kind) {
    }
}

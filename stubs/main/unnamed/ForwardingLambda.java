// Stand-in for the analyzer wrapper CameraX's ImageAnalysis subscribes (renamed: ForwardingLambda,
// one of R8's merged lambdas; the byte picks its kind): hands each frame to the app's analyzer.
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ForwardingLambda implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer analyzer;

    public ForwardingLambda(ImageAnalysis.Analyzer analyzer, byte kind) {
        this.analyzer = analyzer;
    }

    @Override
    public void analyze(ImageProxy frame) {
        analyzer.analyze(frame);
    }
}

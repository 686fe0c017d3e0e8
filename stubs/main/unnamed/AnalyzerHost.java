// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer (renamed: AnalyzerHost): takes the camera's
// frames and hands each to the app's analyzer on the analyzer's executor; without one it closes it.
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public final class AnalyzerHost implements ImageAnalysis.Analyzer {
    public final Object lock = new Object();
    public ImageAnalysis.Analyzer callback;
    public Executor executor;

    @Override
    public void analyze(ImageProxy frame) {
        ImageAnalysis.Analyzer analyzer;
        Executor on;
        synchronized (lock) {
            analyzer = callback;
            on = executor;
        }
        if (analyzer == null || on == null) {
            frame.close();
            return;
        }
        on.execute(() -> analyzer.analyze(frame));
    }
}

// Stand-in for CameraX's ImageAnalysis use case (renamed: AnalysisUseCase) as the app sets its
// analyzer, inlined: under lock, the analyzer host (ImageAnalysisAbstractAnalyzer) gets the
// analyzer and its executor; activate() is notifyActive on the first analyzer.
package unnamed;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;

public final class AnalysisUseCase {
    public final Object lock = new Object();
    public final AnalysisSettings settings;
    public final AnalyzerHost analyzerHost = new AnalyzerHost();
    public ImageAnalysis.Analyzer analyzer;
    public Executor executor;
    public boolean active;

    public AnalysisUseCase(AnalysisSettings settings) {
        this.settings = settings;
    }

    public final void activate() {
        active = true;
    }
}

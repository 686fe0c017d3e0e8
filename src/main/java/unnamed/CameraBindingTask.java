/*
 * Rebinds the camera once the camera provider future has a result. run takes the provider from the
 * future and clears its registry. It then builds a preview use case that draws into the given
 * PreviewView, and an analysis use case whose frames go to a QR frame analyzer on the main
 * executor. Both are bound to the lifecycle owner on a camera chosen by lens facing. All inputs
 * are fixed at construction and copied to locals when run starts. A throwable from the future, the
 * builders or the bind is caught, reported with code 5001 and logged, and does not leave run.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Size;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Ref;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

// It provides camera binding functionality.
public final class CameraBindingTask implements Runnable {
    /**
     * run casts the result to CameraProviderHandle and reads it with get, which blocks until the
     * future completes.
     */
    public final ListenableFuture cameraProviderFuture;
    public final Context context;
    /**
     * Passed to LensFacingFilter; the value -1 is checked and refused before anything is bound.
     */
    public final int lensFacing;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    /**
     * Given only to QrFrameAnalyzer; the catch block in run does not call it.
     */
    public final Function1 errorHandler;

    public CameraBindingTask(
            ListenableFuture cameraProviderFuture,
            Context context,
            int lensFacing,
            LifecycleOwner lifecycleOwner,
            PreviewView previewView,
            Function1 errorHandler
    ) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.context = context;
        this.lensFacing = lensFacing;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        final ListenableFuture cameraProviderFuture = this.cameraProviderFuture;
        final Context context = this.context;
        final int lensFacing = this.lensFacing;
        final LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        final PreviewView previewView = this.previewView;
        final Function1 errorHandler = this.errorHandler;

        try {
            // A failed or cancelled future throws from get here, and that ends in the catch block
            // below.
            final CameraProviderHandle cameraProvider = (CameraProviderHandle) cameraProviderFuture.get();

            // The registry is cleared before any new use case is bound, so this run starts from an
            // empty set.
            cameraProvider.registry.clearAll();

            // Build Preview use case
            ConfigBuilder pb = new ConfigBuilder((byte) 1);
            // The preview config carries only a target name; unlike the analysis config, it sets
            // no target size.
            pb.config.insertOption(TargetConfigKeys.TARGET_NAME, "Preview");
            PreviewSettings previewSettings = new PreviewSettings(OptionBundle.from(pb.config));
            // Settings are validated before the use case is built from them, and the analysis
            // settings get the same check below.
            ImageOutputConfigs.validate(previewSettings);
            PreviewUseCase preview = new PreviewUseCase(previewSettings);

            preview.setting = PreviewUseCase.DEFAULT_SETTING;

            // Preview frames go to the surface of the PreviewView passed in.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // Image analysis builder setup
            AnalysisConfigBuilder ab = new AnalysisConfigBuilder((byte) 1);
            // Analysis frames are requested at 1280 by 720.
            ab.config.insertOption(ImageOutputConfigs.TARGET_SIZE, new Size(1280, 720));
            ab.config.insertOption(AnalysisSettings.STRATEGY, 0);

            AnalysisSettings analysisSettings = new AnalysisSettings(OptionBundle.from(ab.config));
            ImageOutputConfigs.validate(analysisSettings);
            AnalysisUseCase imageAnalysis = new AnalysisUseCase(analysisSettings);

            ScannerClient scanner = ScannerFactory.create(new ScannerOptions(256));
            // Shared flag handed to the analyzer; it starts false and exists as long as the
            // analyzer does.
            Ref.BooleanRef scanState = new Ref.BooleanRef();
            // The host callback and the use case both get this executor, so the analyzer is called
            // on the main thread.
            Executor mainExecutor = context.getMainExecutor();
            QrFrameAnalyzer analyzer = new QrFrameAnalyzer(scanState, scanner, errorHandler, context);
            
            // Set analyzer on use case under lock
            synchronized (imageAnalysis.lock) {
                AnalyzerHost host = imageAnalysis.analyzerHost;
                if (host != null) {
                    ForwardingLambda forwarding = new ForwardingLambda(analyzer, (byte) 12);
                    synchronized (host.lock) {
                        host.callback = forwarding;
                        host.executor = mainExecutor;
                    }
                }
                // This is checked before the analyzer field is assigned, so activate runs only
                // when the use case had no analyzer before.
                if (imageAnalysis.analyzer == null) {
                    imageAnalysis.activate();
                }
                imageAnalysis.executor = mainExecutor;
                imageAnalysis.analyzer = analyzer;
            }

            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // A lens facing of -1 fails this check with the message shown, and the failure is
            // caught below.
            ArgumentChecks.require(
                "The specified lens facing is invalid.",
                lensFacing != -1
            );
            linkedHashSet.add(new LensFacingFilter(lensFacing));

            // Preview and analysis are bound together to the lifecycle owner, on the camera picked
            // by the lens facing filter.
            cameraProvider.bind(
                lifecycleOwner,
                new CameraChooser(linkedHashSet),
                preview,
                imageAnalysis
            );

        } catch (Throwable e) {
            Object reporter = ErrorReporter.INSTANCE;
            // The report carries only the exception's simple class name; the full stack trace goes
            // to the log line under the tag QrActivityCompose.
            ErrorReporter.logError(
                context,
                5001,
                LogSource.SYSTEM,
                null,
                e.getClass().getSimpleName(),
                null,
                40
            );
            Log.e("QrActivityCompose", "bindCameraUseCases error", e);
        }
    }
}

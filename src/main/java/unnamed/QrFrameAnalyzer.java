package unnamed;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Hands each camera frame to the barcode scanner. The first code read goes to onResult on the main
 * thread, once per binding; every frame is closed so the camera can send the next.
 */
public final class QrFrameAnalyzer implements ImageAnalysis.Analyzer {
    public final Ref.BooleanRef scanState;
    public final ScannerClient scanner;
    public final Function1 onResult;
    public final Context context;

    public QrFrameAnalyzer(Ref.BooleanRef scanState, ScannerClient scanner, Function1 onResult, Context context) {
        this.scanState = scanState;
        this.scanner = scanner;
        this.onResult = onResult;
        this.context = context;
    }

    @Override
    public final void analyze(ImageProxy image) {
        try {
            if (scanState.element) {
                return;
            }
            List<String> codes = scanner.process(image);
            if (!codes.isEmpty()) {
                scanState.element = true;
                String code = codes.get(0);
                context.getMainExecutor().execute(() -> onResult.invoke(code));
            }
        } finally {
            image.close();
        }
    }
}

package C1;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.beltetec.ioliving.ui.QrActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import unnamed.QrFrameAnalyzer;
import unnamed.ScannerFactory;
import unnamed.ScannerOptions;

/**
 * QrActivity's frame analyzer (kind 0): frames go to a barcode scanner with the given options; the
 * first code read becomes the screen's result (extra "result", RESULT_OK) and the screen closes.
 */
public final class J_2 implements ImageAnalysis.Analyzer {
    public final int kind;
    public final QrFrameAnalyzer analyzer;

    public J_2(int kind, QrActivity activity, ScannerOptions options) {
        this.kind = kind;
        this.analyzer = new QrFrameAnalyzer(new Ref.BooleanRef(), ScannerFactory.create(options), code -> {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", (String) code));
            activity.finish();
            return Unit.INSTANCE;
        }, activity);
    }

    @Override
    public final void analyze(ImageProxy image) {
        analyzer.analyze(image);
    }
}

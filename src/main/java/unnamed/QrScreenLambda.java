/*
 * Composes the QR screen and keeps its camera objects across recompositions in the composer's
 * remembered slots. The preview, its future and the scanner effect exist only while cameraActive
 * is true, and the effect is keyed on cameraActive and lensFacing.g().
 */
package unnamed;

import android.content.Intent;

import androidx.camera.view.PreviewView;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.QrActivityCompose;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The content of QrActivityCompose: a title over the camera preview. The camera runs on the back
 * lens from the start; the first code read becomes the screen's result (extra "result", RESULT_OK)
 * and the screen closes.
 */
public final class QrScreenLambda implements Function2 {
    public final QrActivityCompose activity;

    public QrScreenLambda(QrActivityCompose activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int changed = (Integer) b;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            QrActivityCompose activity = this.activity;
            // Remembered slots are read in a fixed order on every composition; each read returns
            // the next slot, so adding, removing or reordering a read shifts the values every
            // later read gets.
            Object empty = EmptyComposerSlot.EMPTY;
            Object active = composer.rememberedValue();
            if (active == empty) {
                // cameraActive starts true, so the camera part is shown on the first composition.
                active = StateUtils.createCompleted(Boolean.TRUE);
                composer.updateRememberedValue(active);
            }
            MutableState cameraActive = (MutableState) active;
            Object lens = composer.rememberedValue();
            if (lens == empty) {
                lens = new i53(1);
                composer.updateRememberedValue(lens);
            }
            i53 lensFacing = (i53) lens;
            TextComposables.text(StringResources.stringResource(R.string.qr_code_guide_title, composer), ModifierCompanion.INSTANCE,
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            if ((Boolean) cameraActive.getValue()) {
                // The camera part has its own replace group, so its remembered preview, future and
                // effect are kept only while this branch is shown; the empty else group keeps the
                // two branches' slots apart.
                composer.startReplaceGroup(-1942457330);
                Object view = composer.rememberedValue();
                if (view == empty) {
                    PreviewView created = new PreviewView(activity);
                    // COMPATIBLE mode makes the preview draw through a TextureView.
                    created.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                    view = created;
                    composer.updateRememberedValue(view);
                }
                PreviewView previewView = (PreviewView) view;
                Object future = composer.rememberedValue();
                if (future == empty) {
                    future = BuilderCompat.a(activity);
                    composer.updateRememberedValue(future);
                }
                Object effect = composer.rememberedValue();
                if (effect == empty) {
                    // Created once together with the effect, so a recomposition can't hand the
                    // scanner a second result callback.
                    Function1 onResult = code -> {
                        activity.setResult(-1, new Intent().putExtra("result", (String) code));
                        activity.finish();
                        return Unit.INSTANCE;
                    };
                    effect = new ScannerEffect(activity, activity, previewView, onResult, cameraActive, lensFacing,
                            (ListenableFuture) future);
                    composer.updateRememberedValue(effect);
                }
                EffectHandler.launchedEffect(cameraActive.getValue(), lensFacing.g(), effect, composer);
                // The factory always returns the one remembered PreviewView, the same one handed
                // to ScannerEffect.
                gz.b(context -> previewView, ModifierCompanion.INSTANCE, null, composer, 0, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1940811105);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

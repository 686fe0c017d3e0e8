/*
 * A function reference whose invoke runs one screen action on its receiver, chosen by variant.
 * Variants 7 and 8 both refresh the selection screen's home. Variant 9 sends the user from the
 * splash screen to the settings page for allowing this package to install unknown apps. Any other
 * value stops the temperature screen's scan and opens Bluetooth settings. Each branch returns
 * Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DispatchTask extends FunctionReferenceImpl implements Function0 {
    public final byte variant;

    public DispatchTask(int arity, Object target, Class type, String name, String descriptor, int flags, byte variant) {
        super(arity, target, type, name, descriptor, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        // The receiver's type must match the variant, or the cast throws ClassCastException.
        switch (this.variant) {
            case 7:
                SelectionActivityCompose selection = (SelectionActivityCompose) obj;
                int initialState = SelectionActivityCompose.DEFAULT_INT;
                selection.refreshHome();
                return unit;
            case 8:
                SelectionActivityCompose selection2 = (SelectionActivityCompose) obj;
                int initialState2 = SelectionActivityCompose.DEFAULT_INT;
                selection2.refreshHome();
                return unit;
            case 9:
                SplashScreenActivityCompose splash = (SplashScreenActivityCompose) obj;
                int splashState = SplashScreenActivityCompose.DEFAULT_INT;
                // The flag is cleared before launching and set back to true only if startActivity
                // throws, for example when no activity handles that settings action.
                splash.installPermissionMissing.setValue(Boolean.FALSE);
                try {
                    // The package URI built from getPackageName points the settings page at this
                    // app.
                    splash.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.fromParts("package", splash.getPackageName(), null)));
                } catch (Exception e) {
                    splash.installPermissionMissing.setValue(Boolean.TRUE);
                    Log.e("SplashScreenActivityCompose", "Unable to open unknown-app installation settings", e);
                }
                return unit;
            // Every variant other than 7, 8 and 9 lands here.
            default:
                TemperatureActivityCompose temperature = (TemperatureActivityCompose) obj;
                int noRequest = TemperatureActivityCompose.NO_REQUEST;
                // The scan is stopped before the Bluetooth settings screen is opened.
                temperature.stopScan();
                temperature.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return unit;
        }
    }
}

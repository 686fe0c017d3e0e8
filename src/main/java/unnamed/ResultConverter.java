/*
 * Function1 that formats a Byte argument into a string, with the conversion chosen by the kind
 * given at construction. Kind 14 formats the byte as an unsigned Integer, kind 23 passes the Byte
 * itself, and any other kind throws IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultConverter implements Function1 {
    public final byte kind;

    public ResultConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                case 14: {
                    Byte byteValue = (Byte) p1;
                    // Masking with 0xFF reads the byte as unsigned, so byte -1 becomes 255 while
                    // 127 stays 127.
                    Object[] args = {Integer.valueOf(byteValue.byteValue() & 0xFF)};
                    return String.format("", Arrays.copyOf(args, 1));
                }
                case 23: {
                    Byte byteValue = (Byte) p1;
                    Object[] args = {byteValue};
                    return String.format("", Arrays.copyOf(args, 1));
                }
                default:
                    throw new IllegalArgumentException("Unknown kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // Every Throwable from the switch, checked or not, leaves invoke unchanged;
            // sneakyThrow itself throws, so this throw statement only satisfies the return type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URL.openConnection) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class SignatureUtils {
    /**
     * Returns one formatted SHA-256 digest per certificate, or ub1.X when signingInfo is null.
     * Signing history is used only when requested and the package has a single signer, since the
     * platform offers history only in that case.
     */
    public static Set getSigningCertHashes(PackageInfo packageInfo, boolean useHistory) throws IOException, NoSuchAlgorithmException {
        SigningInfo signingInfo = packageInfo.signingInfo;
        if (signingInfo == null) {
            return EmptySet.INSTANCE;
        }
        Signature[] signingCertificateHistory = (!useHistory || signingInfo.hasMultipleSigners()) ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        signingCertificateHistory.getClass();
        ArrayList arrayList = new ArrayList(signingCertificateHistory.length);
        for (Signature signature : signingCertificateHistory) {
            // A new MessageDigest is obtained for each signature.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            digest.getClass();
            arrayList.add(ArraysKt.joinToString(digest, "", "", "", -1, "...", new TemperatureSource((byte) 5)));
        }
        return CollectionUtils.Z(arrayList);
    }

    /**
     * Logs and returns null for INITIALIZED. A DESTROYED lifecycle skips the block entirely. When
     * the work suspends, the suspension marker is passed back.
     */
    public static final Object repeatOnLifecycle(tl0 lifecycle, re2 state, Function2 block, Continuation continuation) {
        if (state == re2.INITIALIZED) {
            AppLog.invalidArgument("repeatOnLifecycle cannot start work with" + " the INITIALIZED lifecycle state.");
            return null;
        }
        if (lifecycle.o() != re2.DESTROYED) {
            Object result = CoroutineScopeKt.coroutineScope(new ga(lifecycle, state, block, null, (byte) 8), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object repeatOnStarted(LifecycleOwner owner, Function2 block, Continuation continuation) {
        Object repeatOnLifecycle = repeatOnLifecycle(owner.p(), re2.STARTED, block, continuation);
        // Passes the suspension marker through and otherwise returns ds4.a.
        return repeatOnLifecycle == CoroutineSingletons.COROUTINE_SUSPENDED ? repeatOnLifecycle : Unit.INSTANCE;
    }

    public static ApkValidationResult fromString(String str) {
        // Always built with the flag set to false.
        return new ApkValidationResult(str, false);
    }
}

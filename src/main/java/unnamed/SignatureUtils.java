/*
 * Computes SHA-256 fingerprints of a package's signing certificates and returns them as a set of
 * strings; it can also wrap a string in an ApkValidationResult with its flag set to false.
 */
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
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class SignatureUtils {
    /**
     * Returns an empty set when signingInfo is null. With useHistory and a single signer it hashes
     * the certificate history; otherwise it hashes the current APK content signers. The set drops
     * duplicate fingerprints.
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
            // A new MessageDigest for each signature keeps the digests independent of one another.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            digest.getClass();
            // Joins every byte with no separator or prefix, each formatted by the
            // TemperatureSource transform; a limit of -1 means nothing is cut off.
            arrayList.add(ArraysKt.joinToString(digest, "", "", "", -1, "...", new TemperatureSource((byte) 5)));
        }
        return CollectionsKt.toSet(arrayList);
    }

    public static ApkValidationResult fromString(String str) {
        return new ApkValidationResult(str, false);
    }
}

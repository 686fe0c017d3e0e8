package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Hands the outcome of a hot-sync upload to the suspended loop that waits for it. */
public final class UploadCallback implements Function2 {
    public final long deviceId;
    public final Continuation continuation;

    public UploadCallback(long deviceId, Continuation continuation) {
        this.deviceId = deviceId;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object success, Object code) {
        Log.d("BC_HOT_SYNC", "UPLOAD_FINISHED device=" + deviceId + " success=" + success + " code=" + code);
        continuation.resumeWith(success);
        return Unit.INSTANCE;
    }
}

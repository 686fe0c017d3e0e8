package unnamed;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The chart screen's way to the logger rows: the session it was opened in, and the state of a
 * queued accept or reject, read off the main thread.
 */
public final class UploadRepository {
    public final Application application;
    public final ActivitySession session;
    public final Repository client;

    public UploadRepository(Application application) {
        this.application = application;
        this.session = SessionStore.loadSession(application);
        this.client = new Repository(application);
    }

    public final Object fetchResult(String uploadId, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchDeviceDetails(client, session, uploadId, null, (byte) 1), continuation);
    }
}

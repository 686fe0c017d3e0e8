/*
 * Runs one of two coroutine bodies, chosen by the type byte: 0 works on an App and 8 on a
 * SelectionActivityCompose. For each launch, create copies the target and type into a fresh
 * instance, and invoke builds that instance and runs invokeSuspend with Unit, returning Unit
 * whatever the body returns. Type 0 loads the saved session, hands it to a history sync task, and
 * clears local user data when the store says a reset is needed. Type 8 logs an error, stops any
 * poller and pending download, resets progress, then posts either a confirmation or a notice event
 * to the view model.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Trace;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.data.AppDatabase;
import com.beltetec.ioliving.ui.SelectionActivityCompose;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Suspend lambda body shared by several call sites; {@code type} selects which one runs. */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte type;
    public final Object target;

    /**
     * The two constructors differ only in argument order and store the same fields; create uses
     * the second one.
     */
    public SuspendTask(Continuation completion, Object target, byte type) {
        super(2, completion);
        this.type = type;
        this.target = target;
    }

    public SuspendTask(Object target, Continuation completion, byte type) {
        super(2, completion);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte b = this.type;
        Object obj2 = this.target;
        // Any type other than 0 or 8 throws here, and invoke and invokeSuspend reject the same
        // values.
        switch (b) {
            case 0:
                return new SuspendTask((App) obj2, completion, (byte) 0);
            case 8:
                return new SuspendTask((SelectionActivityCompose) obj2, completion, (byte) 8);
            default:
                throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                // Rethrows at once if the resume value is a failed Result, so no session work
                // starts after a failure.
                ResultKt.throwOnFailure(obj);
                SessionStore sessionStore = SessionStore.INSTANCE;
                App app = (App) this.target;
                ActivitySession currentAccount = SessionStore.loadSession(app);
                HistorySyncTask hsTask = new HistorySyncTask(app);
                hsTask.applySession(currentAccount);
                // Checked after applySession, so the sync task already holds the session when the
                // database singleton for this app is cleared.
                if (SessionStore.needsReset(app, currentAccount)) {
                    SessionStore.clearLocalUserData(AppDatabase.getInstance(app), app);
                }
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                SelectionActivityCompose activity = (SelectionActivityCompose) this.target;
                int i2 = SelectionActivityCompose.DEFAULT_INT;
                Object obj2 = ErrorReporter.LOCK;
                // The error is reported before any download state is torn down.
                ErrorReporter.logError(activity, 7002, LogSource.NETWORK, null, null, null, 56);
                // Cancels a running poller if there is one; the field is cleared either way.
                Job downloadJob = activity.pollerJob;
                if (downloadJob != null) {
                    downloadJob.cancel(null);
                }
                activity.pollerJob = null;
                long j = activity.downloadId;
                // A downloadId of 0 means nothing is pending; otherwise the download is removed
                // and the id reset to 0, so a second run does not remove it again, and an unset dm
                // throws.
                if (j != 0) {
                    DownloadManager downloadManager = activity.dm;
                    if (downloadManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dm");
                        throw null;
                    }
                    downloadManager.remove(j);
                    activity.downloadId = 0L;
                }
                // Progress is reset before the network check, so it holds whichever event is
                // posted.
                activity.setDownloadInProgress(false);
                activity.setUpdateProgress(0);
                boolean mobileDataAllowed = PreferenceMigrator.allowsMobileData(activity);
                Object systemService = activity.getSystemService("connectivity");
                // A missing or unexpected service leaves the manager null, which skips the
                // cellular check and falls through to the notice event.
                if (!(systemService instanceof ConnectivityManager)) {
                    systemService = null;
                }
                ConnectivityManager connectivityManager2 = (ConnectivityManager) systemService;
                if (connectivityManager2 != null) {
                    Network activeNetwork = connectivityManager2.getActiveNetwork();
                    // No active network, or no capabilities for it, is treated as not cellular.
                    NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager2.getNetworkCapabilities(activeNetwork) : null;
                    // On a cellular connection the user is asked first unless it is allowed.
                    if (networkCapabilities != null ? networkCapabilities.hasTransport(0) : false) {
                        if (!mobileDataAllowed) {
                            // For example, on cellular with allowsMobileData false, this event is
                            // posted and the method returns, so the notice below is not sent.
                            PairEvent confirmEvent = new PairEvent(new SelectionActionSupplier(activity, (byte) 7), new DefaultActions((byte) 0));
                            ActivityVM.instance.o(confirmEvent);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached on non-cellular or unknown networks, or on cellular when mobile data is
                // allowed.
                FlagEvent noticeEvent = new FlagEvent(new DefaultActions((byte) 1));
                ActivityVM.instance.o(noticeEvent);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }
}

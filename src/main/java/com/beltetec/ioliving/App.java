/*
 * Application object that, when created, loads saved error records into the shared ErrorReporter
 * cache, installs a crash handler once, and starts one of two startup coroutines depending on
 * whether a stored auth token is present. It then creates the UpdatePolicyManager, registers its
 * activity callbacks and launches its tasks. All of these coroutines run in appScope.
 * routeActivity combines the saved session with the manager's current update state to start
 * SelectionActivityCompose at most once until the session token disappears.
 */
package com.beltetec.ioliving;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltetec.ioliving.ui.PlayUpdateRequiredActivity;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import unnamed.AuthSetup;
import unnamed.CacheRecord;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.CrashHandler;
import kotlinx.coroutines.Dispatchers;
import unnamed.ErrorReporter;
import unnamed.Failure;
import kotlinx.coroutines.JobKt;
import unnamed.ActivityLifecycleTracker2;
import unnamed.LruEntryCache;
import kotlin.collections.CollectionsKt;
import unnamed.PendingAction;
import unnamed.PolicyFetchTask;
import unnamed.QueueConfig;
import unnamed.RouteCallbacks;
import unnamed.SampleFilter;
import unnamed.SessionStore;
import unnamed.StartupTask;
import unnamed.StringUtil;
import unnamed.SuspendTask;
import unnamed.UpdateInfo;
import unnamed.UpdatePolicyManager;

public final class App extends Application {

    /**
     * Assigned in onCreate before any callbacks are registered, so it is null until then.
     */
    public static App instance;

    /**
     * Stops routeActivity from starting the selection screen more than once; it is cleared only
     * when the saved session has no token.
     */
    public boolean selectionLaunched;
    public WeakReference currentActivityRef;

    public final Lazy installPermissionState;
    /**
     * Built from a new Job plus the main dispatcher, so its coroutines run on the main thread
     * unless another dispatcher is given.
     */
    public final CoroutineScope appScope;
    public UpdatePolicyManager updatePolicyManager;
    public int restartCount;
    public PendingAction pendingAction;
    /**
     * Backed by a WeakHashMap, so holding a listener here does not keep it reachable, and the
     * entry disappears once the listener is collected.
     */
    public final Set weakListeners;

    public App() {

        Job job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.appScope = scope;

        QueueConfig config = new QueueConfig((byte) 3);
        installPermissionState = LazyKt.lazy(config);

        this.weakListeners = Collections.newSetFromMap(new WeakHashMap());
    }

    /**
     * With no saved session token it clears selectionLaunched and finishes a
     * PlayUpdateRequiredActivity. With a token it reads the manager's current UpdateInfo and
     * starts SelectionActivityCompose when an update is required, the activity is neither the
     * selection nor the splash screen, and no launch has happened yet. Example: token present,
     * update required, some other activity, flag false: one start and the flag becomes true, so a
     * second call does nothing.
     */
    public final void routeActivity(Activity activity, UpdatePolicyManager coordinator) {
        SessionStore sessionStore = SessionStore.INSTANCE;
        if (StringUtil.isNullOrEmpty(SessionStore.loadSession(this).token)) {
            selectionLaunched = false;
            if (activity instanceof PlayUpdateRequiredActivity) {
                activity.finish();
                return;
            }
            return;
        }
        UpdateInfo info = (UpdateInfo) coordinator.updateFlow.getValue();
        if (info.isUpdateRequired() && (!(activity instanceof SelectionActivityCompose)) && (!(activity instanceof SplashScreenActivityCompose)) && !selectionLaunched) {
            selectionLaunched = true;
            Intent intent = new Intent(activity, SelectionActivityCompose.class);
            intent.setFlags(603979776);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Follows the system's night mode; the delegates already created apply it at once.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2(this));
        Object errorLock = ErrorReporter.LOCK;
        Context baseContext = this.getApplicationContext();
        baseContext.getClass();
        Context baseContext2 = baseContext.getApplicationContext();
        // Every step from clearing the in-memory cache to the optional rewrite runs under
        // ErrorReporter.LOCK, so no other holder of the lock sees a half-loaded cache.
        synchronized (ErrorReporter.LOCK) {
            SharedPreferences prefs = baseContext2.getSharedPreferences("error_manager", 0);
            LinkedHashMap cacheMap = ErrorReporter.STORAGE.entries;
            if (!cacheMap.isEmpty()) {
                cacheMap.clear();
            }
            loadErrors: {
                // Any stored schema other than 2, including a missing one (default 0), discards
                // the saved errors and records version 2. commit writes synchronously, so the
                // reset is on disk before this method goes on.
                if (prefs.getInt("schema_version", 0) != 2) {
                    prefs.edit().remove("errors").putInt("schema_version", 2).commit();
                    break loadErrors;
                }
                String serialized = prefs.getString("errors", null);
                if (serialized != null) {
                    ArrayList errorEntries = new ArrayList();
                    boolean hadFailure = false;
                    // Each element is parsed separately: one that throws or yields no record is
                    // skipped and sets hadFailure. Text that is not a JSON array at all reaches
                    // the outer catch and wipes storage, as in the schema case.
                    try {
                        JSONArray array = new JSONArray(serialized);
                        int index = 0;
                        int length = array.length();
                        while (index < length) {
                            Object entryLock = ErrorReporter.LOCK;
                            Object entryResult;
                            try {
                                JSONObject obj = array.getJSONObject(index);
                                obj.getClass();

                                entryResult = ErrorReporter.parseErrorEntry(obj);
                            } catch (Throwable throwable) {
                                entryResult = new Failure(throwable);
                            }

                            Object value = entryResult;
                            if (value instanceof Failure) {
                                value = null;
                            }
                            CacheRecord entry = (CacheRecord) value;
                            if (entry == null) {
                                hadFailure = true;
                            } else {
                                errorEntries.add(entry);
                            }
                            index++;
                        }
                    } catch (Exception e) {

                        prefs.edit().remove("errors").putInt("schema_version", 2).commit();
                        break loadErrors;
                    }

                    LruEntryCache cache = ErrorReporter.STORAGE;
                    cache.getClass();
                    cache.entries.clear();
                    // The cache was emptied just before, so after this loop it holds only these
                    // records, inserted in the order set by the SampleFilter comparator.
                    Iterator sortedIterator = CollectionsKt.sortedWith(errorEntries, new SampleFilter((byte) 14)).iterator();

                    while (sortedIterator.hasNext()) {
                        CacheRecord next = (CacheRecord) sortedIterator.next();
                        cache.put(next);
                    }

                    // Rewrite the stored errors if some could not be read or were merged away
                    if (hadFailure || errorEntries.size() != ErrorReporter.STORAGE.entries.size()) {
                        // Example: 5 stored elements with one unreadable give 4 records and
                        // hadFailure true, so persist runs; 4 records that the cache keeps as 3
                        // trigger it as well.
                        Object persistLock = ErrorReporter.LOCK;
                        ErrorReporter.persist(baseContext2, true);
                    }
                }
            }
        }

        Object lock = ErrorReporter.LOCK;
        Context baseContext3 = this.getApplicationContext();
        baseContext3.getClass();
        Context baseContext4 = baseContext3.getApplicationContext();

        synchronized (ErrorReporter.LOCK) {
            // Because the flag is read and set under the lock, only the first call wraps the
            // current default handler in a CrashHandler.
            if (!ErrorReporter.initialized) {
                // Retrieve the existing default handler first

                Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();


                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(baseContext4, defaultHandler));


                ErrorReporter.initialized = true;
            }
        }

        SharedPreferences startupprefs = getSharedPreferences("settings", 0);


        // A missing key yields the empty default. An empty token launches the StartupTask;
        // otherwise AuthSetup runs synchronously and then the SuspendTask is launched with the IO
        // dispatcher.
        String startupprefsToken = startupprefs.getString("authtoken", "");
        if (startupprefsToken == null) {
            startupprefsToken = "";
        }
        if (StringUtil.isNullOrEmpty(startupprefsToken)) {
            CoroutineLauncher.launch(this.appScope, null, null, new StartupTask(this, null, (byte) 1), 3);
        } else {
            AuthSetup.setup(this, false);
            CoroutineLauncher.launch(this.appScope, Dispatchers.getIO(), null, new SuspendTask(this, null, (byte) 0), 2);
        }



        // The field is set before the callbacks are registered and the two tasks are launched.
        UpdatePolicyManager coordinator = new UpdatePolicyManager(this, this.appScope);
        this.updatePolicyManager = coordinator;
        this.registerActivityLifecycleCallbacks(new RouteCallbacks(this, coordinator));
        CoroutineLauncher.launch(appScope, null, null, new PolicyFetchTask(coordinator, this, null, (byte) 4), 3);

        CoroutineLauncher.launch(appScope, null, null, new StartupTask(coordinator, null, (byte) 25), 3);
    }
}

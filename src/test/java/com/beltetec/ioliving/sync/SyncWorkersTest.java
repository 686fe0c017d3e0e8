/*
 * Each test starts BackendServer, fakes an online Wi-Fi network, initialises WorkManager through
 * the startup provider and opens the Room database. It then queues rows and lets UploadScheduler's
 * unique work run until it reaches a finished state. Both tests follow the same pattern: a first
 * run with no authtoken in settings must fail and leave the rows pending, and a second run after
 * storing a token must succeed, reach the server and mark the rows. appStopped clears the
 * singletons so each test gets its own WorkManager and database.
 */
package com.beltetec.ioliving.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.beltetec.ioliving.data.AppDatabase;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.BackendServer;
import unnamed.DeviceDao;
import unnamed.LoggerDao;
import unnamed.SyncResponse;
import unnamed.TemperatureRecord;
import unnamed.UploadScheduler;

/** The upload workers as UploadScheduler queues them, run by WorkManager against the server stand-in. */
// The workers as WorkManager runs them, without App's own start, which clears a signed-out phone's data.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SyncWorkersTest {
    private Context context;
    private BackendServer server;
    /**
     * This DeviceDao holds the queued temperature samples that the measurement worker uploads.
     */
    private DeviceDao queue;
    // Room refuses queries on the main thread, which is the test's.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void appStarted() throws Exception {
        server = BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        // The phone is online, on Wi-Fi.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the older NetworkInfo and the newer NetworkCapabilities are faked, so either kind
        // of connectivity check sees Wi-Fi with validated internet access.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // As at the app's start: the manifest's startup provider initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.beltetec.ioliving.instant.androidx-startup");
        // getInstance builds the static database instance that appStopped later closes and clears.
        queue = AppDatabase.getInstance(context).getDeviceDao();
    }

    @After
    public void appStopped() throws Exception {
        // The next test's app starts anew: its own startup and WorkManager, on its own files.
        forget(WorkManagerImpl.class, "sDefaultInstance");
        forget(AppInitializer.class, "sInstance");
        // This also clears any override left in WorkManagerImpl.
        WorkManagerImpl.setDelegate(null);
        // The database is closed and its reference nulled, so the next getInstance opens a new
        // one.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        // The executor belongs to this test instance and is shut down with it.
        worker.shutdown();
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        // The field is set with a null target, which works only because these singletons are
        // static.
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    private <T> T off(Callable<T> work) throws Exception {
        // This blocks until the callable finishes on the worker thread; a failure there comes back
        // wrapped in ExecutionException.
        return worker.submit(work).get();
    }

    private long queueSample(int subCategoryId, double temperature) throws Exception {
        TemperatureRecord sample = new TemperatureRecord();
        // All samples share the device, time and type, so only the sub-category and value tell
        // them apart in the upload.
        sample.deviceId = 215844437098497L;
        sample.timestamp = 1_760_000_000_000L;
        sample.type = 1;
        sample.temperature = temperature;
        sample.subCategoryId = subCategoryId;
        sample.note = "";
        sample.batteryLevel = 80;
        // Returns the row id Room assigned, which the test later compares with the pending row's
        // uid.
        return off(() -> queue.insert(sample));
    }

    private WorkInfo.State runUploads(String uniqueName) throws Exception {
        // runUploads only returns after the run has finished, so a second call in the same test
        // schedules a new run after the first has ended.
        UploadScheduler.schedule(context);
        WorkManager workManager = WorkManager.getInstance(context);
        // Up to 400 rounds of main-looper idling plus a 25 ms sleep. The last WorkInfo under the
        // unique name is the one watched, and if it is still unfinished after all rounds the test
        // fails.
        for (int i = 0; i < 400; i++) {
            // Workers start from the main thread's executor.
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueName).get();
            WorkInfo last = infos.get(infos.size() - 1);
            if (last.getState().isFinished()) {
                return last.getState();
            }
            Thread.sleep(25);
        }
        throw new AssertionError(uniqueName + " did not finish");
    }

    @Test
    public void measurementWorkerFailsWithoutATokenThenUploadsTheQueuedSamplesAndMarksThem() throws Exception {
        long salmon = queueSample(1001, 3.5);
        queueSample(1004, 71.0);
        int sent = server.received("sync_instant_v2.php").size();

        // With no token yet, the run fails without sending, and the first queued sample remains
        // the pending one.
        assertEquals(WorkInfo.State.FAILED, runUploads("measurement_upload"));
        assertEquals(sent, server.received("sync_instant_v2.php").size());
        assertEquals(salmon, off(queue::getPending).uid);

        // commit writes the token synchronously, so it is stored before the next run starts.
        context.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        assertEquals(WorkInfo.State.SUCCEEDED, runUploads("measurement_upload"));

        List<?> received = server.received("sync_instant_v2.php");
        // Two more requests arrive, and the first measurement in the last one is the second queued
        // sample, so the queue is sent in insert order.
        assertEquals(sent + 2, received.size());
        JsonObject last = ((JsonObject) received.get(received.size() - 1)).getAsJsonArray("measurements").get(0).getAsJsonObject();
        assertEquals(1004, last.get("category").getAsInt());
        assertEquals(71.0, last.get("value").getAsDouble(), 0);
        // Both are marked uploaded: none waits any more.
        assertEquals(null, off(queue::getPending));
    }

    @Test
    public void loggerWorkerFailsWithoutATokenThenSendsTheReadingAndItsCommentAndMarksIt() throws Exception {
        LoggerDao uploads = AppDatabase.getInstance(context).getLoggerDao();
        String token = server.register(482913);
        // A dishwasher logger's history: 99 07, battery, 3D, 60 s apart, two samples.
        byte[] history = {(byte) 0x99, 0x07, 80, 0x3D, 0, 60, 0, 2, 100, 101};
        // The upload row named reading-1 carries the token, the address, the Base64 history and
        // the comment Too warm, and the test follows its stage from here on.
        off(() -> uploads.insertUpload(new SyncResponse("reading-1", token, "F0:A1:B2:00:00:04",
                Base64.getEncoder().encodeToString(history), 1_760_000_000L, 1_759_990_000L, 1_760_000_000L, -60, false,
                "Too warm", 42, 1L, 0, 0, 0, 0)));
        int readings = server.received("sync_v2.php").size();
        int comments = server.received("save_delivery_comment.php").size();

        // Without a token, the run fails before any sync_v2 request and the row's stage stays 0.
        assertEquals(WorkInfo.State.FAILED, runUploads("logger_upload"));
        assertEquals(readings, server.received("sync_v2.php").size());
        assertEquals(0, off(() -> uploads.getUpload("reading-1")).stage);

        // The same synchronous commit as the measurement test, so the worker finds the token.
        context.getSharedPreferences("settings", 0).edit().putString("authtoken", token).commit();
        assertEquals(WorkInfo.State.SUCCEEDED, runUploads("logger_upload"));

        // Exactly one reading and one comment go out for the single row.
        assertEquals(readings + 1, server.received("sync_v2.php").size());
        List<?> sent = server.received("save_delivery_comment.php");
        assertEquals(comments + 1, sent.size());
        JsonObject comment = (JsonObject) sent.get(sent.size() - 1);
        assertEquals("Too warm", comment.get("comment").getAsString());
        // The 1_759_990_000 given to the row in seconds arrives as milliseconds.
        assertEquals(1_759_990_000_000L, comment.get("startTime").getAsLong());
        // Both steps are done: the reading waits for nothing more.
        assertEquals(2, off(() -> uploads.getUpload("reading-1")).stage);
    }
}

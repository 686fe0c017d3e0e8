package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.PhoneCamera;
import stubs.server.BackendServer;
import unnamed.ComposeHostView;
import unnamed.Composition;

/**
 * The start command (see README): starts the app as the phone would — the manifest's application
 * and its launcher activity, the backend stand-in running, WorkManager started by its startup
 * provider — and prints what the screen shows. With -Dstubs.camera.image=<png> the camera sees
 * that picture (e.g. a registration QR code) and the user allows what the launcher asks for and
 * presses Scan. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        String image = System.getProperty("stubs.camera.image");
        if (image != null) {
            PhoneCamera.show(new File(image));
            allowedOnAFreshPhone();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("The manifest names no launcher activity in this build yet.");
            return;
        }
        Activity current = open(launch);
        if (image != null) {
            // The user presses Scan; registration answers in the background with the home screen or a retry.
            composition(current).click("Scan");
            for (int i = 0; i < 100 && shadowOf(current).peekNextStartedActivity() == null && composition(current).find("Retry") == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
        // A screen that starts another (the launcher with a stored token, say) hands over to it.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("== " + current.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
            current = open(next);
        }
        System.out.println("== " + current.getClass().getSimpleName());
        System.out.println(screen(current));
    }

    /** Starts the activity the intent names and lets its loads answer (network, main looper). */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /** The Compose content's dump, or the text of a View screen's views. */
    public static String screen(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        StringBuilder out = new StringBuilder();
        print(content, out);
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        if (view instanceof ComposeHostView) {
            out.append(((ComposeHostView) view).composition.dump());
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The Compose content's composition, for a test to find and click what the screen shows. */
    public static Composition composition(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        while (!(view instanceof ComposeHostView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((ComposeHostView) view).composition;
    }

    /** What the user of a fresh phone allows before scanning: installs from this app, the camera and Bluetooth (on); the phone has its Android id. */
    public static void allowedOnAFreshPhone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e41d07b86");
    }

    /**
     * Forgets what outlives a Robolectric test in one JVM: the app's singletons and the libraries'
     * (WorkManager, androidx.startup, lifecycle's view-model factory), so that the next test's app
     * starts anew with its own WorkManager, database, settings and view models.
     */
    public static void forgetApp() throws Exception {
        // The app's start-up jobs may be inside a transaction: closed under them, the database's next
        // connection would wait forever on the lock that their first one holds.
        kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(
                ((com.beltetec.ioliving.App) RuntimeEnvironment.getApplication()).appScope.getCoroutineContext());
        jobs.cancel(null);
        until("the app's jobs to end", jobs::isCompleted);
        unnamed.DataHandler.instance = null;
        if (com.beltetec.ioliving.data.AppDatabase.instance != null) {
            com.beltetec.ioliving.data.AppDatabase.instance.close();
        }
        com.beltetec.ioliving.data.AppDatabase.instance = null;
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        for (java.lang.reflect.Field singleton : new java.lang.reflect.Field[] {
                androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                androidx.startup.AppInitializer.class.getDeclaredField("sInstance"),
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        // FileProvider keeps each authority's roots, which name the folders of the test that asked first.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
    }

    /**
     * A phone whose app is signed in to the server stand-in's first company, with Bluetooth on and
     * allowed, as the BLE modules expect it when the home screen opens them.
     */
    public static void signedInWithBluetooth(BackendServer server) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test: an earlier test's token and expired session may be in them.
        unnamed.DataHandler.instance = null;
        unnamed.ActivityVM.instance.o(null);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Lets the main looper run and background work answer until done holds. The looper's clock moves
     * on only as far as real time does, so that the app's delays on the main thread keep pace with the
     * server stand-in and the database, which run in real time, however busy the machine. After a
     * minute the wait fails, naming what it waited for.
     */
    public static void until(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        long start = System.nanoTime();
        long turn = start;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() - start > Duration.ofMinutes(1).toNanos()) {
                throw new AssertionError("Gave up waiting for " + what);
            }
            Thread.sleep(20);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - turn));
            turn = now;
        }
    }

    /** What the older launcher did before it opened a module: the company's data through GetDataTask into data/DataHandler. */
    public static com.beltetec.ioliving.data.DataHandler olderLauncherData(BackendServer server) throws InterruptedException {
        com.beltetec.ioliving.data.DataHandler.mInstance = null;
        com.beltetec.ioliving.data.DataHandler data = com.beltetec.ioliving.data.DataHandler.getInstance(RuntimeEnvironment.getApplication());
        data.setAuthToken(server.register(482913));
        java.util.concurrent.CountDownLatch loaded = new java.util.concurrent.CountDownLatch(1);
        new com.beltetec.ioliving.serverComms.GetDataTask(data, new com.beltetec.ioliving.helper.GetDataCallback() {
            public void getDataCompleted(Boolean parsed) {
                loaded.countDown();
            }

            public void getDataError(int response) {
            }
        }).execute();
        loaded.await(20, java.util.concurrent.TimeUnit.SECONDS);
        return data;
    }
}

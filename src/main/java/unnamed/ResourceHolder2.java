package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Holds closeables and reset callbacks for one owner. The enabled flag decides whether callbacks
 * may be active.
 */
public final class ResourceHolder2 extends OnBackPressedCallback {
    public byte kind;
    public final CopyOnWriteArrayList closeables;
    public final ArrayList callbacks = new ArrayList();

    public Object owner;
    public boolean enabled;

    public ResourceHolder2(boolean z) {
        super(z);
        this.enabled = z;
        this.closeables = new CopyOnWriteArrayList();
    }

    private final void onReset() {}

    public final void handle() {}

    @Override
    public final void handleOnBackPressed() {
        Activity activity = (Activity) this.owner;
        if (this.kind == 5) {
            // The home is the app's root screen: back leaves the app running behind, as a launcher's
            // home does, instead of ending it and its refresh.
            activity.moveTaskToBack(true);
            return;
        }
        // The other screens end as back ends a screen without a callback.
        activity.finish();
    }

    /**
     * The boolean is not read, and this overload always starts enabled. The two-argument overload
     * starts disabled.
     */
    public ResourceHolder2(Object obj, boolean z, byte b) {
        this(true);
        this.kind = b;
        this.owner = obj;
    }

    public ResourceHolder2(Object obj, byte b) {
        this(false);
        this.kind = b;
        this.owner = obj;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

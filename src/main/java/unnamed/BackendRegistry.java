/*
 * Creates transport backends by name on first request and caches them, so later requests for the
 * same name get the same instance. The factory comes from factoryLookup, and each backend receives
 * a BackendContext built from the configured context, both clocks and the name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

    public BackendRegistry(Context context, SizeProvider sizeProvider) {
        this.factoryLookup = new AxisPair(context);
        this.backendCache = new HashMap();
        this.config = sizeProvider;
    }

    public final Backend getBackend(String name) {
        // Holding the instance lock makes the check, create and put one step, so two threads
        // asking for a new name get a single backend.
        synchronized (this) {
            if (this.backendCache.containsKey(name)) {
                return (Backend) this.backendCache.get(name);
            }
            CctBackendFactory cctBackendFactory = this.factoryLookup.lookupFactory(name);
            // A missing factory is not cached, so each later request for that name looks it up
            // again.
            if (cctBackendFactory == null) {
                return null;
            }
            SizeProvider sizeProvider = this.config;
            BackendContext backendContext = new BackendContext((Context) sizeProvider.context, (Clock) sizeProvider.wallClock, (Clock) sizeProvider.monotonicClock, name);
            HashMap hashMap = this.backendCache;
            Backend backend = cctBackendFactory.create(backendContext);
            hashMap.put(name, backend);
            return backend;
        }
    }

    public final AxisPair factoryLookup;
    public final HashMap backendCache;
    public final SizeProvider config;
}

/*
 * Callable that, on each call, reads the repository from host, calls prepare on it and returns the
 * result of query for the stored bundle and request; every mode takes this same path.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class StateCallable implements Callable {
    public final RequestHost host;
    public final RequestInfo request;
    public final Bundle bundle;
    public final byte mode;

    public StateCallable(RequestHost host, RequestInfo request, Bundle bundle, byte mode) {
        this.mode = mode;
        this.request = request;
        this.bundle = bundle;
        this.host = host;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                DataRepository repository = this.host.repository;
                // prepare always runs before query, and no result is cached, so each call queries
                // again.
                repository.prepare();
                return repository.query(this.bundle, this.request);
            default:
                repository = this.host.repository;
                repository.prepare();
                return repository.query(this.bundle, this.request);
        }
    }
}

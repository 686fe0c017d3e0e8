/*
 * Decides whether a job depends on the network and builds the coroutine-backed request that tracks
 * its constraints.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintTracker implements PolicyProvider {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintTracker(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isAllowed(final JobSpec jobSpec) {
        // A job qualifies when it has a network request or when its required network type is
        // anything other than NOT_REQUIRED; either condition alone is enough.
        return jobSpec.constraints.requiredNetworkRequest() != null || jobSpec.constraints.requiredNetworkType != NetworkRequirement.NOT_REQUIRED;
    }

    @Override
    public final v20 createRequest(final WorkConstraints constraints) {
        return aq6.a(new CoroutineBlock(constraints, this, null, (byte)18));
    }
}

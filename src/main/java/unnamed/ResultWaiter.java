/*
 * Reads a setting from AppConfig's store and publishes it into a shared AtomicReference, then
 * wakes a thread waiting on that reference. Kind 0 reads the flag under FLAG_KEY with readFlag;
 * any other kind reads the value under VALUE_KEY with readValue.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final byte kind;
    public final AtomicReference resultRef;
    public final ResultSource source;

    public ResultWaiter(ResultSource resultSource, AtomicReference atomicReference, byte kind) {
        this.kind = kind;
        this.resultRef = atomicReference;
        Objects.requireNonNull(resultSource);
        this.source = resultSource;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AtomicReference atomicReference = this.resultRef;
                // notify requires holding the reference's monitor, which is why the read and the
                // notify both sit inside synchronized. Notifying in finally wakes the waiter even
                // if the read throws, and in that case the reference keeps its previous content.
                synchronized (atomicReference) {
                    try {
                        // The source's target must be an AppConfig, or the cast throws
                        // ClassCastException.
                        AppConfig appConfig = (AppConfig) this.source.target;
                        atomicReference.set(appConfig.store.readFlag(appConfig.getHost().getContext(), FeatureFlags.FLAG_KEY));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
            }
            default: {
                AtomicReference atomicReference = this.resultRef;
                synchronized (atomicReference) {
                    try {
                        AppConfig appConfig = (AppConfig) this.source.target;
                        atomicReference.set(appConfig.store.readValue(appConfig.getHost().getContext(), FeatureFlags.VALUE_KEY));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
            }
        }
    }
}

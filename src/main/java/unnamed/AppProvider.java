/*
 * Builds objects on demand from a Context that the delegate provider supplies. The kind byte fixed
 * at construction selects what is built. Kind 0 returns the package name, and every other kind
 * builds a new EventTransport.
 */
package unnamed;

import android.content.Context;

public final class AppProvider implements InstanceProvider {
    public final byte kind;
    public final InstanceProvider delegate;

    public AppProvider(InstanceProvider delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        InstanceProvider delegate = this.delegate;
        switch (kind) {
            // This branch handles every kind except 0. Each call creates a new EventTransport from
            // the delegate's Context, EventTransport.version and a fixed name string.
            default: {
                Context context = (Context)delegate.get();
                int priority = Integer.valueOf(EventTransport.version);
                return new EventTransport(priority, context, "com.google.android.datatransport.events");
            }
            case 0: {
                String str = ((Context)delegate.get()).getPackageName();
                // A null package name is logged as an error, and null is returned instead of an
                // exception being thrown.
                if (str == null) {
                    Logger3.error("Cannot return null from a non-@Nullable @Provides method");
                    return null;
                }
                return str;
            }
        }
    }
}

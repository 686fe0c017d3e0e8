/*
 * Exposes ServiceInterface over the binder-backed base proxy, passing all three arguments through
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ServiceProxy implements ServiceInterface {
    public ServiceBinderProxy(IBinder binder, String searchDescriptor, byte useNativeEndianness) {
        super(binder, searchDescriptor, useNativeEndianness);
    }
}

/*
 * Provider whose kind byte picks what get() builds from the wrapped value. Kind 0 creates an
 * object from a ScanResultSource through ScanResultFactory. Any other kind creates a new
 * DeviceStore from a Context.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements ne3 {
    public final byte kind;
    public final ManufacturerData data;

    // ==== CONSTRUCTOR ====
    public ServiceProvider(ManufacturerData data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ManufacturerData source = this.data;
                ScanResultSource scanCallback = (ScanResultSource) source.value;
                // getClass() here only forces a NullPointerException if the source value is null.
                scanCallback.getClass();
                ScanResultFactory factory = ScanResultFactory.INSTANCE;
                return ScanResultFactory.create(scanCallback);

            default:
                // Each call builds a new DeviceStore; nothing is cached.
                Context context = (Context) this.data.value;
                return new DeviceStore(context);
        }
    }
}

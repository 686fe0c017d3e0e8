/*
 * Restarts drawDeviceReading, a blast chiller's latest reading row, with the stored sample, data
 * handler, now and change flags when Compose recomposes that scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a composable with the same arguments (kind 1: a blast chiller's latest reading row). */
public final class p8 implements Function2 {
    public final DeviceSample sample;
    public final DataHandler dataHandler;
    public final long now;
    public final int changed;
    public final byte kind;

    public p8(DeviceSample sample, DataHandler dataHandler, long now, int changed, byte kind) {
        this.sample = sample;
        this.dataHandler = dataHandler;
        this.now = now;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changed | 1 forces the restarted call to run rather than skip; the flags argument passed
        // in is not used.
        ReadingComposables.drawDeviceReading(sample, dataHandler, now, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

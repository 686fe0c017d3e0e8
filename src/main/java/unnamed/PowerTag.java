/*
 * Holds the WorkManager log tag, built with its standard tag prefix.
 */
package unnamed;

public abstract class PowerTag {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("BatteryChrgTracker");

}

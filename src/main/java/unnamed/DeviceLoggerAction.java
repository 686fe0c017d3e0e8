/*
 * A single callback class whose caseId picks one of several actions on a
 * LoggerDeviceActivityCompose. Most cases clear a shared MutableState and then either finish the
 * activity or restart its scan. Case 4 instead passes the session held in the state's payload to
 * PreferenceMigrator, together with the activity's preferences and data handler. Every branch
 * returns Unit, as a Kotlin zero-argument function must.
 */
package unnamed;

import android.content.SharedPreferences;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DeviceLoggerAction implements Function0 {
    // ==== VISIBLE MEMBER FIELDS ====
    public final byte caseId;

    public final MutableState state;
    public final LoggerDeviceActivityCompose activity;

    // ==== CONSTRUCTOR ====
    public DeviceLoggerAction(LoggerDeviceActivityCompose activity, MutableState state, byte caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Cases 0 and 1 do the same thing, as do 2 and 3. Cases 6, 7, 8 and the default differ
        // from 0 and 1 only in calling finish() before resetting the state.
        switch (this.caseId) {
            case 0: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                state.setValue(Boolean.FALSE);
                activity.finish();
                return unit;
            }
            case 1: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                state.setValue(Boolean.FALSE);
                activity.finish();
                return unit;
            }
            case 2: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                state.setValue(Boolean.FALSE);
                activity.refreshScan();
                return unit;
            }
            case 3: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                state.setValue(Boolean.FALSE);
                activity.refreshScan();
                return unit;
            }
            case 4: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                SharedPreferences prefs = activity.getPrefs();
                DataHandler data = activity.dataHandler;
                // The data handler is a late-initialized property. If it is still null, the Kotlin
                // helper throws with the name mDataHandler. The throw null after it only marks the
                // path as ending.
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                    throw null;
                }
                // Precondition: the state must hold a UiPayload whose content is an
                // ActivitySession. Any other value fails the cast, and a null state fails on the
                // field read.
                UiPayload payload = (UiPayload) state.getValue();
                PreferenceMigrator.migrate(activity, prefs, data, (ActivitySession) payload.content);
                // This branch resets the state to null rather than false, because here the state
                // holds a payload, not a flag.
                state.setValue(null);
                return unit;
            }
            case 5: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                // Like case 4, this clears the state to null, but it restarts the scan instead of
                // migrating.
                state.setValue(null);
                activity.refreshScan();
                return unit;
            }
            case 6: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                activity.finish();
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                activity.finish();
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 8: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                activity.finish();
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                int flags = LoggerDeviceActivityCompose.NO_FLAGS;
                activity.finish();
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}

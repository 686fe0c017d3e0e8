/*
 * Holds one callback whose behaviour is picked by a kind byte. Kind 0 opens the event details
 * screen for a record. Kind 1 tests whether a session is the activity's current one. Any other
 * kind takes a device-details fetch result. Each branch reads state from the activity: kind 1
 * needs its session and the fetch branch needs its data handler. If that state was never assigned,
 * the branch throws an uninitialized-property exception. On a successful fetch, every device's
 * type is registered with its id, and a conversion function is saved only for types that have none
 * stored.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlastChillingHandler implements Function1
{
    /**
     * Chooses the branch in invoke; every value other than 0 and 1 goes to the fetch-result
     * branch.
     */
    public final byte kind;
    public final BlastChillingActivityCompose activity;

    public BlastChillingHandler(final BlastChillingActivityCompose activity, final byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final BlastChillingActivityCompose activity = this.activity;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final BlastChillingRecord blastChillingRecord = (BlastChillingRecord)o;
                final Intent intent = new Intent(activity, BlastChillingEventDetailsActivityCompose.class);
                // The details screen receives the record's id under the event_id extra.
                intent.putExtra("event_id", blastChillingRecord.id);
                activity.startActivity(intent);
                return instance;
            }
            case 1: {
                final ActivitySession accountRef = (ActivitySession)o;
                final ActivitySession activitySession = activity.activitySession;
                if (activitySession != null) {
                    // True only when the argument equals the activity's session and SessionStore
                    // also reports it as current; the result is returned boxed as a Boolean.
                    final boolean b = accountRef.equals(activitySession) && SessionStore.isCurrentSession(activity, accountRef);
                    return b;
                }
                // Reached only when activitySession was never assigned, so this branch throws
                // instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                throw null;
            }
            default: {
                final FetchResult fetchResult = (FetchResult)o;
                if (fetchResult.success) {
                    final DeviceList2 deviceList2 = (DeviceList2)fetchResult.data;
                    Log.d("BC_BLE", "onSuccess: Received details for " + deviceList2.devices.size() + " devices");
                    for (final DeviceDataset deviceDataset : (List<DeviceDataset>)deviceList2.devices) {
                        final DataHandler dataHandler = activity.dataHandler;
                        if (dataHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                            throw null;
                        }
                        final long id = deviceDataset.id;
                        final Conversion conversion = deviceDataset.conversion;
                        final int typeId = conversion.typeId;
                        // Registers the pairing of this device id with its type id for every
                        // device, before the stored-function check below.
                        dataHandler.addPlaceType(typeId, id);
                        final DataHandler dataHandler2 = activity.dataHandler;
                        if (dataHandler2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                            throw null;
                        }
                        // A type that already has a function keeps it, so later devices of the
                        // same type never overwrite the first saved function.
                        if (dataHandler2.getConversionFunction(activity, typeId) != null) {
                            continue;
                        }
                        final DataHandler dataHandler3 = activity.dataHandler;
                        if (dataHandler3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                            throw null;
                        }
                        dataHandler3.saveConversionFunction(activity, typeId, conversion.function);
                    }
                }
                else {
                    // On failure no device data is touched; only the error is logged.
                    Log.e("BC_BLE", "onFailure: Failed to fetch device details: " + "Failed to fetch device details: " + fetchResult.error);
                }
                return instance;
            }
        }
    }
}

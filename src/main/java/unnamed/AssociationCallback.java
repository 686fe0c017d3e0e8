/*
 * Handles companion-device association results for a single Bluetooth recovery attempt, identified
 * by the address string in tag. Each callback first checks that the owning
 * BluetoothRecoveryController is still working on that same address, so results that arrive late
 * from an earlier attempt are ignored. A successful association is handed to the controller only
 * when the pending address, the current address and the associated device's MAC all match.
 * Otherwise the new association is removed and the attempt is failed. A pending association
 * forwards its IntentSender to the controller's pairSink, so the user can be shown the system
 * pairing prompt.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;
import android.net.MacAddress;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class AssociationCallback extends CompanionDeviceManager.Callback {
    public final BluetoothRecoveryController owner;
    /**
     * The address this callback was created for. It is compared as an exact string with the
     * controller's addresses and with the MAC text.
     */
    public final String tag;
    public final BluetoothDevice device;
    public final CompanionDeviceManager manager;

    public AssociationCallback(BluetoothRecoveryController owner, String tag, BluetoothDevice device, CompanionDeviceManager manager) {
        super();
        this.owner = owner;
        this.tag = tag;
        this.device = device;
        this.manager = manager;
    }

    @Override
    public final void onAssociationCreated(AssociationInfo associationInfo) {
        // Null check: a null argument throws here before any state is read.
        associationInfo.getClass();
        MacAddress macAddress = associationInfo.getDeviceMacAddress();
        // A missing MAC becomes null, which can never equal a non-null tag, so that association is
        // rejected below.
        String createdAddress = macAddress != null ? macAddress.toString() : null;
        BluetoothRecoveryController controller = this.owner;
        String pendingAddress = controller.pendingAddress;
        String expectedAddress = this.tag;
        if (!Intrinsics.areEqual(pendingAddress, expectedAddress) || !Intrinsics.areEqual(controller.address, expectedAddress) || !Intrinsics.areEqual(createdAddress, expectedAddress)) {
            try {
                // Removes any association that does not match, and ignores errors, so a failed
                // disassociate cannot stop the recovery from being failed below.
                this.manager.disassociate(associationInfo.getId());
            } catch (Throwable th) {
            }
            // Fails the recovery only if this address is still the pending one. A result for an
            // attempt that has been replaced is dropped without touching the newer attempt.
            if (Intrinsics.areEqual(controller.pendingAddress, expectedAddress)) {
                controller.failRecovery(RecoveryReason.ASSOCIATION_FAILED);
                return;
            }
            return;
        }
        // Passes the association id and the device stored at construction, not the device from the
        // association info.
        controller.onConnectionChanged(associationInfo.getId(), this.device);
    }

    @Override
    public final void onAssociationPending(IntentSender intentSender) {
        intentSender.getClass();
        BluetoothRecoveryController controller = this.owner;
        String pendingAddress = controller.pendingAddress;
        String expectedAddress = this.tag;
        // Both the pending address and the current address must match, so a prompt for an attempt
        // that has been abandoned is never shown.
        if (Intrinsics.areEqual(pendingAddress, expectedAddress) && Intrinsics.areEqual(controller.address, expectedAddress)) {
            controller.pairSink.invoke(intentSender);
        }
    }

    @Override
    public final void onFailure(CharSequence charSequence) {
        Log.w("SmartKitchenBtRecovery", "Companion association failed: " + ((Object) charSequence));
        BluetoothRecoveryController controller = this.owner;
        // Only the pending address is checked here, unlike the other callbacks, which also check
        // controller.address.
        if (Intrinsics.areEqual(controller.pendingAddress, this.tag)) {
            controller.failRecovery(RecoveryReason.ASSOCIATION_FAILED);
        }
    }
}

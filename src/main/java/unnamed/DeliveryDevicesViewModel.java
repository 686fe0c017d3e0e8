package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The company's delivery devices (GetDeliveryDevicesViewModel): each fetch of
 * get_delivery_devices.php is numbered from requests and its DeviceFetchResult goes to events.
 */
public final class DeliveryDevicesViewModel extends ViewModel {
    public final AtomicLong requests = new AtomicLong();
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
    public final ConnectionFactory connectionOpener = new ConnectionFactory();
}

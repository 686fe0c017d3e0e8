package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The loggers' device details (get_device_details.php, through FetchDeviceDetails): each answer
 * is published with the session it was asked for, so a screen can drop one for an old session.
 */
class Controller : ViewModel() {
    @JvmField
    val connectionFactory = ConnectionFactory()

    @JvmField
    val foundDevices = MutableLiveData<Pair<ActivitySession, FetchResult>>()

    fun fetchDevices(session: ActivitySession, ids: List<*>) {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val fetch = FetchDeviceDetails(this@Controller, session, ArrayList(ids), null, 0) as suspend CoroutineScope.() -> Any?
            foundDevices.value = Pair(session, withContext(Dispatchers.IO, fetch) as FetchResult)
        }
    }
}

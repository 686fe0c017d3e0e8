package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The temperature history screen: shows the local history (Room) as it changes and refreshes it
 * from get_sample_measurements, the list of places and the place selected. A newer refresh cancels
 * the one running.
 */
class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val deviceCache = DeviceCacheHolder(application)

    @JvmField
    val mutableState = MutableStateFlow(HistoryUiState())

    @JvmField
    val state = mutableState

    @JvmField
    var generation = 0

    private var refresh: Job? = null

    init {
        for (kind in 0..3) {
            viewModelScope.launch { TemperatureFlowJob(this@HistoryViewModel, kind.toByte()).run() }
        }
    }

    /** The place kept selected while the history lists it, else none (the list of places). */
    fun selectionFor(records: List<*>): Long? {
        val selected = state.value.selection ?: return null
        return if (records.any { (it as DeviceRecord).placeId == selected } ||
            state.value.places.any { it.id == selected }) selected else null
    }

    fun select(placeId: Long?) {
        mutableState.update { it.copy(selection = placeId) }
        reload()
    }

    fun reload() {
        refresh?.cancel()
        val started = ++generation
        mutableState.update { it.copy(online = PreferenceMigrator.isNetworkAvailable(getApplication(), "HistoryViewModel")) }
        refresh = viewModelScope.launch {
            HistoryRefreshCoroutine2.refresh(this, this@HistoryViewModel, state.value.selection, started)
        }
    }

    /** The start of the period the screen shows: the last day. */
    fun currentPeriod(): Long = System.currentTimeMillis() - 86_400_000L

    fun devicesFor(selection: Long?): List<Long> = listOfNotNull(selection)
}

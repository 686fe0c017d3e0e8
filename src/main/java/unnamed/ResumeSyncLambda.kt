package unnamed

import android.util.Log
import com.beltetec.ioliving.ui.BlastChillingActivityCompose
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The refresh that runs while a blast chilling screen is resumed (its job is cancelled on pause):
 * kind 8 keeps the list's latest temperatures and events fresh, kind 10 the details' event.
 */
class ResumeSyncLambda(
    private val activity: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 8) {
            val screen = activity as BlastChillingActivityCompose
            while (true) {
                refreshTemperatures(screen)
                delay(REFRESH_MILLIS)
                screen.requestSession(DefaultFactory(14), false)
            }
        }
        val screen = activity as BlastChillingEventDetailsActivityCompose
        while (true) {
            delay(REFRESH_MILLIS)
            screen.refreshEventDetails()
        }
    }

    /** The blast chillers' latest temperatures from the server, for those not heard over Bluetooth. */
    private suspend fun refreshTemperatures(screen: BlastChillingActivityCompose) {
        val handler = screen.dataHandler ?: return
        val ids = handler.getPlaceIdsByType(2)
        if (ids.isEmpty()) {
            return
        }
        val parser = screen.`scanViewModel$delegate`.value as DeviceJsonParser
        RefreshSuspendLambda(handler, ids, parser, object : TemperatureListener {
            override fun onTemperatures(samples: ArrayList<DeviceSample>) {
                applySamples(screen, samples)
            }

            override fun onHttpError(code: Int) {
                Log.e("BC_REFRESH", "get_latest_temperature HTTP $code")
            }

            override fun onFailure(e: Exception) {
                Log.e("BC_REFRESH", "get_latest_temperature failed", e)
            }
        }).invoke(null)
    }

    companion object {
        const val REFRESH_MILLIS = 30_000L

        /**
         * As a broadcast does: an open event of the device takes the reading, otherwise the device
         * is listed as available. A reading older than the one held is left out.
         */
        fun applySamples(screen: BlastChillingActivityCompose, samples: List<DeviceSample>) {
            var events = screen.events
            var devices = screen.availableDevices.map { it as DeviceSample }
            for (sample in samples) {
                val open = events.any { it.deviceId == sample.deviceId && ReadingComposables.isZeroTimestamp(it) }
                if (open) {
                    events = events.map {
                        if (it.deviceId == sample.deviceId && ReadingComposables.isZeroTimestamp(it) && it.timestamp < sample.timestamp)
                            BlastChillingRecord.copyWithReading(it, sample.temperature, sample.timestamp) else it
                    }
                } else {
                    val held = devices.firstOrNull { it.deviceId == sample.deviceId }
                    if (held == null) {
                        devices = devices + sample
                    } else if (held.timestamp < sample.timestamp) {
                        devices = devices.map {
                            if (it.deviceId == sample.deviceId) DeviceSample(it.deviceId, it.placeName, sample.temperature, sample.timestamp) else it
                        }
                    }
                }
            }
            screen.eventsState.setValue(events)
            screen.availableDevicesState.setValue(devices)
        }
    }
}

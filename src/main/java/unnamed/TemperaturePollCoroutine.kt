/*
 * Keeps the temperature screen current with two loops chosen by tag. Tag 0 polls the selected
 * device each second and rewrites the activity's uiState; other tags check each minute whether a
 * daily fetch is due. A poll passes gates in order (Bluetooth recovery, frozen display, no device,
 * a stale scan, power-save status) before readLatestTemperature parses the latest broadcast under
 * the data handler's lock. The result then goes through a zero-reading filter and a faulty-value
 * check before it is shown, and activity fields such as retryCount and resultPending carry state
 * between polls.
 */
package unnamed

import android.util.Log
import com.beltetec.ioliving.data.IolivingInstantFrame
import com.beltetec.ioliving.ui.TemperatureActivityCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.roundToInt

/**
 * Both loops test the given scope's isActive, so they stop once that scope is cancelled.
 */
class TemperaturePollCoroutine(
    val activity: TemperatureActivityCompose,
    completion: Any?,
    val tag: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0.toByte() -> pollTemperature(scope)
            else -> autoSync(scope)
        }
    }

    private suspend fun pollTemperature(scope: CoroutineScope) {
        while (scope.isActive) {
            // The labelled block lets a branch end this poll with return@poll and still reach the
            // one-second delay below.
            run poll@{
                // During Bluetooth recovery nothing is read, and the scan state is reset on every
                // poll instead.
                if (BluetoothRecoveryController.isInProgressState(activity.getBluetoothStatus())) {
                    activity.resetScanState()
                } else if (!activity.uiState.freezeTemperature) {
                    // A null device id counts as 0 (none chosen), so only the send permission and
                    // refresh flag change and the shown temperature is kept.
                    if ((activity.uiState.selectedDeviceId ?: 0L) == 0L) {
                        activity.uiState = activity.uiState.copy(
                            canSendData = activity.hasCompleteSetup(),
                            isRefreshing = false
                        )
                    } else {
                        val lastScanTime2 = activity.dataHandler.getScanTime(activity.selectedDeviceId)
                        val now = System.currentTimeMillis()

                        // A scan time of 0, or one more than 30 000 ms old, hides the reading. For
                        // example, now 100 000 and last scan 65 000 differ by 35 000.
                        if (lastScanTime2 == 0L || now - lastScanTime2 > 30000L) {
                            activity.uiState = activity.uiState.copy(
                                valueTemperature = null,
                                canSendData = false,
                                isRefreshing = false
                            )
                        } else {
                            val statusValue = activity.dataHandler
                                .getManufacturerSpecificData(activity.selectedDeviceId)
                                .let { data ->
                                    val bytes = data.data ?: return@let null
                                    // Only a 5-byte payload with the expected bytes at 0, 1 and 3
                                    // yields a status. Byte 4 is read unsigned, so 0x80 compares
                                    // as 128 and not -128; anything else gives null and takes the
                                    // temperature path.
                                    if (bytes.size == 5 &&
                                        bytes[0] == 0x99.toByte() &&
                                        bytes[1] == 0x39.toByte() &&
                                        bytes[3] == 0x3A.toByte()
                                    ) {
                                        bytes[4].toInt() and 0xFF
                                    } else null
                                }

                            if (statusValue == 0x80) {
                                // Device reports power-save mode (0x80)
                                activity.lastTemperature = null
                                activity.uiState = activity.uiState.copy(
                                    valueTemperature = null,
                                    canSendData = false,
                                    isRefreshing = false
                                )
                                // resultPending makes the upload and alert happen once per
                                // power-save spell, and later polls skip them until a normal
                                // reading clears the flag below.
                                if (lastScanTime2 > activity.pendingDeviceId && !activity.resultPending) {
                                    activity.resultPending = true
                                    activity.uploadTemperatureData("Power-save")
                                    ActivityVM.instance.o(PowerSaveAlert)
                                }
                            } else {
                                // Resetting both fields re-arms the power-save upload for the next
                                // time that status appears.
                                activity.resultPending = false
                                activity.pendingDeviceId = 0L

                                // ── Read latest temperature (mirrors DataHandler.getLatestTemperature) ──
                                val DEVICE_FAULTY_THRESHOLD = -500.0
                                // ERROR_TEMP marks that there is no usable reading; values
                                // strictly between it and -500 count as device faults.
                                val ERROR_TEMP = -1000.0

                                // The handler's lastValue selects where the reading comes from,
                                // and lastTimestamp is the key passed to every device lookup.
                                fun readLatestTemperature(): Double {
                                    val dataHandler = activity.dataHandler
                                    // synchronized is inline, so each return inside it leaves
                                    // readLatestTemperature directly and releases the handler's
                                    // monitor.
                                    return synchronized(dataHandler) {
                                        if (dataHandler.lastValue == -1) return ERROR_TEMP

                                        val deviceId = dataHandler.lastTimestamp
                                        // A device with no calibration entry gets an offset of
                                        // 0.0.
                                        val offset = dataHandler.findInstantDeviceById(deviceId)?.calibration ?: 0.0

                                        // Type 2 keeps the temperature on the handler itself
                                        if (dataHandler.lastValue == 2) {
                                            val temperature = dataHandler.lastReading
                                            // Readings in the faulty band (-1000, -500) come back
                                            // raw so the later fault check still sees them. Others
                                            // get the offset without rounding, so 20.0 with offset
                                            // 0.5 gives 20.5.
                                            return if (temperature > ERROR_TEMP && temperature < DEVICE_FAULTY_THRESHOLD) temperature
                                            else temperature + offset
                                        }

                                        val mData = dataHandler.getManufacturerSpecificData(dataHandler.lastTimestamp)
                                        if (mData.data.isEmpty()) return ERROR_TEMP

                                        try {
                                            when (mData.frameId) {
                                                -103 -> {
                                                    if (mData.data.size > 3 && mData.data[1] == 0x37.toByte()) {
                                                        // The high byte keeps its sign and the low byte is
                                                        // read unsigned, so 0x00 0xE6 gives 230 and 0xFF
                                                        // 0x38 gives -200.
                                                        val tempValue = (mData.data[2].toInt() shl 8) or (mData.data[3].toInt() and 0xFF)
                                                        val placeType = dataHandler.getPlaceType(dataHandler.lastTimestamp)
                                                        val context = dataHandler.context
                                                        // With a place type and a context, the converted
                                                        // value is used, and a NaN or infinite result
                                                        // becomes ERROR_TEMP. Otherwise the raw value is
                                                        // taken as tenths, so 231 with offset 0.3 shows
                                                        // 23.4, kept to one decimal by the ×10, round, ÷10
                                                        // step.
                                                        if (placeType != 0 && context != null) {
                                                            val displayTemp = ComposeViewUtils.convertTemperature(context, tempValue, placeType, null)
                                                            if (displayTemp.isFinite()) ((displayTemp + offset) * 10.0).roundToInt() / 10.0
                                                            else ERROR_TEMP
                                                        } else {
                                                            // Without a conversion the raw tenths get the offset and are rounded
                                                            ((tempValue / 10.0 + offset) * 10.0).roundToInt() / 10.0
                                                        }
                                                    } else if (mData.data.size > 4) {
                                                        // Without the marker, the fifth byte read unsigned
                                                        // is added to ERROR_TEMP, giving -1000 to -745. A
                                                        // byte of 5 gives -995, inside the faulty band,
                                                        // while 0 gives ERROR_TEMP itself.
                                                        ERROR_TEMP + (mData.data[4].toInt() and 0xFF)
                                                    } else ERROR_TEMP
                                                }
                                                4 -> {
                                                    // The whole payload goes to IolivingInstantFrame,
                                                    // and its temperature gets the offset and rounding
                                                    // with no place-type conversion.
                                                    val frame = IolivingInstantFrame(mData.data)
                                                    val raw = frame.currentTemperature
                                                    ((raw + offset) * 10.0).roundToInt() / 10.0
                                                }
                                                9 -> {
                                                    // This needs at least 10 bytes. Bytes 8 and 9
                                                    // combine with the same signed scheme and conversion
                                                    // rules as frame -103.
                                                    if (mData.data.size > 9) {
                                                        val rawValue = (mData.data[8].toInt() shl 8) or (mData.data[9].toInt() and 0xFF)
                                                        val placeType = dataHandler.getPlaceType(dataHandler.lastTimestamp)
                                                        val context = dataHandler.context
                                                        if (placeType != 0 && context != null) {
                                                            val displayTemp = ComposeViewUtils.convertTemperature(context, rawValue, placeType, null)
                                                            if (displayTemp.isFinite()) ((displayTemp + offset) * 10.0).roundToInt() / 10.0
                                                            else ERROR_TEMP
                                                        } else {
                                                            ((rawValue / 10.0 + offset) * 10.0).roundToInt() / 10.0
                                                        }
                                                    } else ERROR_TEMP
                                                }
                                                else -> ERROR_TEMP
                                            }
                                        } catch (e: Exception) {
                                            // Any exception during parsing is reported with code
                                            // 2001, with the device key only when it is non-zero.
                                            // The read then falls back to ERROR_TEMP so the loop
                                            // keeps running.
                                            ErrorReporter.logError(dataHandler.context, 2001, LogSource.DEVICE,
                                                dataHandler.lastTimestamp.takeIf { it != 0L }, "getLatestTemperature failed: ${e.message}", null, 32)
                                            Log.e("DataHandler", "Failed to parse latest temperature", e)
                                            ERROR_TEMP
                                        }
                                    }
                                }

                                val resultTemp = readLatestTemperature()

                                // The value is stored before the checks below, so ERROR_TEMP, an
                                // ignored zero or a faulty value all end up in lastTemperature;
                                // only power-save sets it to null.
                                activity.lastTemperature = resultTemp

                                if (resultTemp == ERROR_TEMP) {
                                    activity.uiState = activity.uiState.copy(
                                        valueTemperature = null,
                                        canSendData = false,
                                        isRefreshing = false
                                    )
                                } else {
                                    // Until a non-zero value arrives, each 0.0 is counted and
                                    // hidden while the count stays within etiDeviceType. With 3,
                                    // the first three zeros are hidden and the fourth is shown;
                                    // once dataRequested is set, zeros show at once.
                                    if (!activity.dataRequested && resultTemp == 0.0) {
                                        activity.retryCount++
                                        if (activity.retryCount <= activity.etiDeviceType) {
                                            Log.d("TemperatureActivity", "Ignoring initial zero reading ${activity.retryCount}/${activity.etiDeviceType} for device=${activity.selectedDeviceId}")
                                            activity.uiState = activity.uiState.copy(
                                                valueTemperature = null,
                                                canSendData = false,
                                                isRefreshing = false
                                            )
                                            return@poll
                                        }
                                    } else if (resultTemp != 0.0) {
                                        // A non-zero reading ends the zero filter and restarts the
                                        // count.
                                        activity.dataRequested = true
                                        activity.retryCount = 0
                                    }

                                    // lastTemperature was just set to resultTemp, so !! cannot
                                    // fail here. A faulty value is logged, reported and uploaded,
                                    // and the poll ends without touching uiState, so the previous
                                    // display remains.
                                    if (resultTemp > ERROR_TEMP && activity.lastTemperature!! < DEVICE_FAULTY_THRESHOLD) {
                                        Log.e("TemperatureActivity", "Device reported faulty temperature value: ${activity.lastTemperature}")
                                        ErrorReporter.logError(activity, 2001, LogSource.DEVICE, activity.selectedDeviceId, "temp=${activity.lastTemperature}", null, 32)
                                        activity.uploadTemperatureData("Faulty")
                                        ActivityVM.instance.o(FaultyAlert)
                                        return@poll
                                    }

                                    // A normal reading is shown, the send permission is recomputed
                                    // and any error text is cleared.
                                    activity.uiState = activity.uiState.copy(
                                        valueTemperature = activity.lastTemperature,
                                        canSendData = activity.hasCompleteSetup(),
                                        isRefreshing = false,
                                        errorTemperature = null
                                    )
                                }
                                // ── End temperature read ──
                            }
                        }
                    }
                }
            }
            // This runs after every poll, including those ended by return@poll. If the coroutine
            // is cancelled, delay throws CancellationException and the loop ends.
            delay(1000L)
        }
    }

    /**
     * Checks once a minute. A fetch runs only when isWifiOnly() is true and either no fetch time
     * is stored or at least 24 h have passed, so a fetch 23 h ago waits while one 25 h ago
     * triggers a load.
     */
    private suspend fun autoSync(scope: CoroutineScope) {
        while (scope.isActive) {
            val lastFetch = activity.dataHandler.preferences.getLong("last_fetch_timestamp", 0L)
            val now = System.currentTimeMillis()
            if (activity.isWifiOnly()) {
                // 24 * 60 * 60 * 1000 is the Int 86 400 000, widened to Long for the comparison.
                if (lastFetch == 0L || now - lastFetch >= 24 * 60 * 60 * 1000) {
                    Log.i("TemperatureActivity", "Auto-fetch triggered (24h + WiFi only)")
                    HomeViewModel.load(activity.getDataViewModel, activity.dataHandler, activity)
                }
            }
            delay(60 * 1000)
        }
    }
}

/**
 * The screen state with the reading, whether it may be saved, the saving flag and the error text
 * replaced (the poll's names for currentT, canSave, isSaving and errorBanner); the rest is kept.
 */
private fun TemperatureUiState.copy(
    valueTemperature: Double? = currentT,
    canSendData: Boolean = canSave,
    isRefreshing: Boolean = isSaving,
    errorTemperature: String? = errorBanner,
): TemperatureUiState = TemperatureUiState.copy(
    this, minT, maxT, valueTemperature, manualInput, deviceType, lastBroadcastFresh, canSendData, isRefreshing, isScanning,
    errorTemperature, selectedUserId, selectedPlaceId, selectedCategoryId, selectedSubCategoryId, selectedDeviceId, null, places,
    categories, subCategories, devices, tempClearRequestKey, tempBackground, freezeTemperature, 32 or 65536,
)

/** The selected device reports power-save mode: the screen shows its notice. */
object PowerSaveAlert

/** The selected device reports a faulty temperature: the screen shows which device. */
object FaultyAlert

package unnamed

/**
 * The temperature history screen's state: the local history (places, samples and when each place
 * was fetched, from Room), the place shown (selection, null for the list of places), whether a
 * refresh runs, when it started and for which period and places, whether the phone was online, and
 * the message (a string id) of each request that failed, by place (0 for the list of places).
 */
data class HistoryUiState(
    @JvmField val places: List<TemperaturePlaceRow> = emptyList(),
    @JvmField val records: List<DeviceRecord> = emptyList(),
    @JvmField val fetches: List<TemperatureFetchRow> = emptyList(),
    @JvmField val requestedPeriod: Long? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val requestedDevices: List<Long>? = null,
    @JvmField val online: Boolean = true,
    @JvmField val lastUpdated: Long = 0L,
    @JvmField val messages: Map<Long, Int> = emptyMap(),
    @JvmField val selection: Long? = null,
) {
    companion object {
        /** The copy as Java calls it: bit n of mask set keeps field n of state, clear takes the argument. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: HistoryUiState, places: List<*>?, records: List<*>?, fetches: List<*>?, requestedPeriod: Long?,
            loading: Boolean, requestedDevices: List<*>?, online: Boolean, lastUpdated: Long, messages: Map<*, *>?,
            selection: Long?, mask: Int,
        ): HistoryUiState = HistoryUiState(
            if (mask and 1 != 0) state.places else places as List<TemperaturePlaceRow>,
            if (mask and 2 != 0) state.records else records as List<DeviceRecord>,
            if (mask and 4 != 0) state.fetches else fetches as List<TemperatureFetchRow>,
            if (mask and 8 != 0) state.requestedPeriod else requestedPeriod,
            if (mask and 16 != 0) state.loading else loading,
            if (mask and 32 != 0) state.requestedDevices else requestedDevices as List<Long>?,
            if (mask and 64 != 0) state.online else online,
            if (mask and 128 != 0) state.lastUpdated else lastUpdated,
            if (mask and 256 != 0) state.messages else messages as Map<Long, Int>,
            if (mask and 512 != 0) state.selection else selection,
        )
    }
}

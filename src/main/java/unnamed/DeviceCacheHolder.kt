package unnamed

import android.app.Application
import android.content.Context
import com.beltetec.ioliving.data.AppDatabase
import java.net.URL
import java.util.WeakHashMap
import kotlinx.coroutines.coroutineScope

/**
 * The temperature history's repository: the local history in the app's database and its refresh
 * from get_sample_measurements. Each refresh registers a request id per place (0 for the list of
 * places) before it fetches; a refresh whose id was replaced by a newer one saves nothing.
 */
class DeviceCacheHolder(application: Application) {
    @JvmField
    val app: Context = application

    @JvmField
    val key: AppDatabase = AppDatabase.getInstance(application)

    @JvmField
    val dao: TemperatureDao = key.getTemperatureDao()

    @JvmField
    val api = SampleMeasurementsClient().apply { client = { url: Any? -> (url as URL).openConnection() } }

    /** Refreshes the list of places (placeId null) or one place's samples. */
    suspend fun load(placeId: Long?) = coroutineScope {
        HistoryRefreshCoroutine(this@DeviceCacheHolder, placeId).invoke(this)
    }

    companion object {
        /** The newest request id of each place, per database. */
        @JvmField
        val registry = WeakHashMap<AppDatabase, MutableMap<Long, Long>>()

        @JvmField
        var lastRequestId = 0L
    }
}

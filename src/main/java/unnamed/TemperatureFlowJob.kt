/*
 * Collects Room flows that re-run a query whenever their named table is invalidated. Each result
 * is passed to a FilterUpdater that carries the same kind. Kinds 0, 1 and 2 watch the places,
 * history and fetch tables. Any other kind watches history but narrows each result to a set of
 * local ids. Collection suspends until the calling coroutine is cancelled.
 */
package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TemperatureFlowJob(
    private val viewModel: HistoryViewModel,
    private val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                // The false argument means the query is not run inside a transaction.
                val places = createFlow(
                    viewModel.deviceCache.dao.db,
                    false,
                    arrayOf("temperature_places"),
                    TemperatureQueryTask(6),
                )
                places.collect(FilterUpdater(viewModel, 0))
            }
            1 -> {
                val history = createFlow(
                    viewModel.deviceCache.dao.db,
                    false,
                    arrayOf("temperature_history"),
                    TemperatureQueryTask(5),
                )
                history.collect(FilterUpdater(viewModel, 1))
            }
            2 -> {
                val fetches = createFlow(
                    viewModel.deviceCache.dao.db,
                    false,
                    arrayOf("temperature_fetch"),
                    TemperatureQueryTask(3),
                )
                fetches.collect(FilterUpdater(viewModel, 2))
            }
            else -> {
                val history = createFlow(
                    viewModel.deviceCache.dao.db,
                    false,
                    arrayOf("temperature_history"),
                    TemperatureQueryTask(5),
                )
                // Samples of this phone that the upload has just sent: the server now has them.
                val source = history
                // For example, rows (id 1, state 3, uid a), (id 2, state 3, no uid) and (id 3,
                // state 1, uid b) give the set {1}.
                val mapped = source.map { rows ->
                    (rows as List<*>).map { it as DeviceRecord }.filter { it.uploadState == 3 && it.queueUid != null }
                        .mapTo(HashSet()) { it.localId }
                }
                // The sets are compared by equality, so a table change that leaves the same ids
                // produces no new emission.
                val producer = mapped.distinctUntilChanged()
                val collector = FilterUpdater(viewModel, 3)
                coroutineScope {
                    producer.collect(collector)
                }
            }
        }
    }
}

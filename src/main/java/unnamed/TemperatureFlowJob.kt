package unnamed

import kotlinx.coroutines.coroutineScope

class TemperatureFlowJob(
    private val viewModel: HistoryViewModel,
    private val kind: Byte,
) {
    suspend fun run() {
        // Kinds 0 to 2 each watch one table and pass the updater the same index. Any other kind
        // routes the history table through a mapper and producer.
        when (kind.toInt()) {
            0 -> {
                val places = RoomFlows.createFlow(
                    viewModel.repository.dao.db,
                    arrayOf("temperature_places"),
                    TemperatureQueryTask(6),
                )
                places.collect(FilterUpdater(viewModel, 0))
            }
            1 -> {
                val history = RoomFlows.createFlow(
                    viewModel.repository.dao.db,
                    arrayOf("temperature_history"),
                    TemperatureQueryTask(5),
                )
                history.collect(FilterUpdater(viewModel, 1))
            }
            2 -> {
                val fetches = RoomFlows.createFlow(
                    viewModel.repository.dao.db,
                    arrayOf("temperature_fetch"),
                    TemperatureQueryTask(3),
                )
                fetches.collect(FilterUpdater(viewModel, 2))
            }
            else -> {
                // Same table and query as kind 1, wrapped before it reaches the updater.
                val history = RoomFlows.createFlow(
                    viewModel.repository.dao.db,
                    arrayOf("temperature_history"),
                    TemperatureQueryTask(5),
                )
                val source = FlowCreator.create(FlowProcessorAdapter(history, 3))
                val mapped = TemperatureMapper(source, 2)
                val producer = FlowProducer(
                    TemperatureSource(29),
                    mapped,
                    null,
                )
                val collector = FilterUpdater(viewModel, 3)
                // run returns only after every coroutine started in this scope has finished.
                coroutineScope {
                    producer.collect(collector)
                }
            }
        }
    }
}

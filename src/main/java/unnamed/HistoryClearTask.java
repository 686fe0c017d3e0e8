package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A place the server no longer knows (404): its samples from the server, its fetch time and its row
 * in the list are dropped, unless a newer refresh of the place has been registered meanwhile.
 */
public final class HistoryClearTask implements Function0 {
    public final DeviceCacheHolder holder;
    public final long requestId;
    public final Pair ticket;
    public final long placeId;
    public final byte kind;

    public HistoryClearTask(DeviceCacheHolder holder, long requestId, Pair ticket, long placeId, int kind) {
        this.holder = holder;
        this.requestId = requestId;
        this.ticket = ticket;
        this.placeId = placeId;
        this.kind = (byte) kind;
    }

    @Override
    public final Object invoke() {
        synchronized (DeviceCacheHolder.registry) {
            HistoryRefreshCoroutine.checkNotReplaced(holder, requestId, ticket);
        }
        TemperatureDao.execute(holder.dao.db, "DELETE FROM temperature_history WHERE placeId = ? AND uploadState = 3 AND queueUid IS NULL", placeId);
        TemperatureDao.execute(holder.dao.db, "DELETE FROM temperature_fetch WHERE placeId = ?", placeId);
        TemperatureDao.execute(holder.dao.db, "UPDATE temperature_places SET visible = 0 WHERE id = ?", placeId);
        return Unit.INSTANCE;
    }
}

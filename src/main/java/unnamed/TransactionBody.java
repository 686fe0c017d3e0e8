package unnamed;

import com.beltetec.ioliving.data.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A body run inside one database transaction. Kind 1 wipes what the signed-in account kept
 * locally: its logger readings and snapshots, the raw logger data and the missing-category
 * notices.
 */
public final class TransactionBody implements Function0 {
    public final AppDatabase database;
    public final int kind;

    public TransactionBody(AppDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TemperatureDao.execute(database, "DELETE FROM logger_upload");
        TemperatureDao.execute(database, "DELETE FROM logger_snapshot");
        TemperatureDao.execute(database, "DELETE FROM beltetec_measurement");
        TemperatureDao.execute(database, "DELETE FROM missing_category_notice");
        return Unit.INSTANCE;
    }
}

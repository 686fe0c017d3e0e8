package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A DAO's insert as Room runs it on a connection of its database (kind 3: DeviceDao's measurement rows). */
public final class InsertCallable implements Function1 {
    public final DeviceDao dao;
    public final TemperatureRecord[] records;
    public final byte kind;

    public InsertCallable(DeviceDao dao, TemperatureRecord[] records, byte kind) {
        this.dao = dao;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        dao.writer.insert((SQLiteConnection) connection, records);
        return Unit.INSTANCE;
    }
}

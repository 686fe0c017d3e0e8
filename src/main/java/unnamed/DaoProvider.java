/*
 * The tag picks which DAO invoke builds: 0 to 3 map to the four listed DAOs and any other tag to
 * CategoryNoticeDao. Each call builds a fresh DAO on the database, so building it only once is up
 * to whoever holds this provider.
 */
package unnamed;

import com.beltetec.ioliving.data.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database on first use; the tag picks which.
 */
public final class DaoProvider implements Function0 {
    public final AppDatabase_Impl database;
    public final byte tag;

    public DaoProvider(AppDatabase_Impl database, byte tag) {
        this.database = database;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0:
                return new DeviceDao(database);
            case 1:
                return new MeasurementDao(database);
            case 2:
                return new TemperatureDao(database);
            case 3:
                return new LoggerDao(database);
            // Every tag outside 0 to 3, negative bytes included, lands here.
            default:
                return new CategoryNoticeDao(database);
        }
    }
}

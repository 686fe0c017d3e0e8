/*
 * Room migration from schema version 1 to 2. It adds the beltetec_measurement table, with columns
 * matching the Measurement entity, and an index on device_id.
 */
package com.beltetec.ioliving.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
    public AppDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // data_synced defaults to 0 here, the same as the defaultValue on Measurement.dataSynced.
        // IF NOT EXISTS makes a repeated run do nothing.
        database.execSQL("CREATE TABLE IF NOT EXISTS `beltetec_measurement` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB, `data_synced` INTEGER NOT NULL DEFAULT 0, `origin` INTEGER NOT NULL, `destination` INTEGER NOT NULL, `comment` TEXT)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_beltetec_measurement_device_id` ON `beltetec_measurement` (`device_id`)");
    }
}

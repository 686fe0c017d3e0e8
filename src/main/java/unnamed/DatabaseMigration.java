package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps of the schema from version 2 to 8; the tag picks the step. 2 to 3 is one of Room's
 * automatic migrations (AppDatabase_Impl lists it), the others are added by the builder.
 */
public final class DatabaseMigration extends Migration {
    public final byte tag;

    public DatabaseMigration(int startVersion, int endVersion, byte tag) {
        super(startVersion, endVersion);
        this.tag = tag;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (tag) {
            case 10:
                // 3 to 4: the temperature history screen keeps its places, samples and fetch times.
                db.execSQL(AppDatabaseOpenDelegate.CREATE_TEMPERATURE_PLACES);
                db.execSQL(AppDatabaseOpenDelegate.CREATE_TEMPERATURE_FETCH);
                db.execSQL("CREATE TABLE IF NOT EXISTS `temperature_history` (`localId` TEXT NOT NULL, `queueUid` INTEGER, `serverId` INTEGER, `placeId` INTEGER, `placeName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `value` REAL, `validity` INTEGER, `provisional` INTEGER NOT NULL, `category` TEXT NOT NULL, `item` TEXT NOT NULL, `personnel` TEXT NOT NULL, `comment` TEXT NOT NULL, `manual` INTEGER, `deviceId` INTEGER, `legacyCategory` INTEGER, `legacyPersonnel` INTEGER, PRIMARY KEY(`localId`))");
                break;
            case 11:
                db.execSQL(AppDatabaseOpenDelegate.CREATE_MISSING_CATEGORY_NOTICE);
                break;
            case 12:
                db.execSQL(AppDatabaseOpenDelegate.CREATE_LOGGER_UPLOAD);
                break;
            case 13:
                db.execSQL(AppDatabaseOpenDelegate.CREATE_LOGGER_SNAPSHOT);
                break;
            case 14:
                // 7 to 8: samples show their upload state; those still queued take it from the queue.
                db.execSQL("ALTER TABLE `temperature_history` ADD COLUMN `uploadState` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("UPDATE temperature_history SET uploadState = (SELECT sync_state FROM measurement WHERE uid = queueUid) WHERE queueUid IN (SELECT uid FROM measurement)");
                break;
            default:
                // 2 to 3: queued samples get an upload state and the last upload error.
                db.execSQL("ALTER TABLE `measurement` ADD COLUMN `sync_state` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `measurement` ADD COLUMN `last_sync_error` TEXT");
                break;
        }
    }
}

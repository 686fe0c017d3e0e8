/*
 * Room's open delegate for the app database at schema version 8. createAllTables runs the shared
 * CREATE statements and records the identity hash, and dropAllTables removes each entity table.
 * onValidateSchema reads each table back from the connection and compares it with an expected
 * TableInfo built from compact column specs. Room calls create on a new file, the pre- and
 * post-migrate hooks around migrations, validation after that, and onOpen once the connection is
 * ready. The CREATE strings and the validation specs describe the same columns twice, so a change
 * to one needs the matching change to the other.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Creates and checks the schema of version 8. The statements are shared with DatabaseMigration,
 * which creates each table in the version that brought it.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The DEFAULT 0 on sync_state must match the default in that column's validation spec, or
     * opening reports the table as changed.
     */
    public static final String CREATE_MEASUREMENT = "CREATE TABLE IF NOT EXISTS `measurement` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `temperature` REAL NOT NULL, `sub_category_id` INTEGER NOT NULL, `note` TEXT, `user_id` INTEGER NOT NULL, `battery_level` REAL NOT NULL, `sync_state` INTEGER NOT NULL DEFAULT 0, `last_sync_error` TEXT)";
    /**
     * data_synced defaults to 0 here and in its validation spec alike; data and comment are the
     * only nullable columns.
     */
    public static final String CREATE_BELTETEC_MEASUREMENT = "CREATE TABLE IF NOT EXISTS `beltetec_measurement` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB, `data_synced` INTEGER NOT NULL DEFAULT 0, `origin` INTEGER NOT NULL, `destination` INTEGER NOT NULL, `comment` TEXT)";
    /**
     * A non-unique index on device_id alone, the same index that onValidateSchema expects on
     * beltetec_measurement.
     */
    public static final String CREATE_BELTETEC_MEASUREMENT_INDEX = "CREATE INDEX IF NOT EXISTS `index_beltetec_measurement_device_id` ON `beltetec_measurement` (`device_id`)";
    /**
     * localId is a text primary key, so rows are keyed by a string rather than an autoincrement
     * number; uploadState defaults to 0, matching its spec.
     */
    public static final String CREATE_TEMPERATURE_HISTORY = "CREATE TABLE IF NOT EXISTS `temperature_history` (`localId` TEXT NOT NULL, `queueUid` INTEGER, `serverId` INTEGER, `placeId` INTEGER, `placeName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `value` REAL, `validity` INTEGER, `provisional` INTEGER NOT NULL, `category` TEXT NOT NULL, `item` TEXT NOT NULL, `personnel` TEXT NOT NULL, `comment` TEXT NOT NULL, `manual` INTEGER, `deviceId` INTEGER, `uploadState` INTEGER NOT NULL DEFAULT 0, `legacyCategory` INTEGER, `legacyPersonnel` INTEGER, PRIMARY KEY(`localId`))";
    public static final String CREATE_TEMPERATURE_PLACES = "CREATE TABLE IF NOT EXISTS `temperature_places` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `shared` INTEGER NOT NULL, `latestTime` INTEGER, `latestValidity` INTEGER, `position` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    public static final String CREATE_TEMPERATURE_FETCH = "CREATE TABLE IF NOT EXISTS `temperature_fetch` (`placeId` INTEGER NOT NULL, `requestedSince` INTEGER, `since` INTEGER, `fetchedAt` INTEGER NOT NULL, `coverageEnd` INTEGER NOT NULL, PRIMARY KEY(`placeId`))";
    public static final String CREATE_MISSING_CATEGORY_NOTICE = "CREATE TABLE IF NOT EXISTS `missing_category_notice` (`id` TEXT NOT NULL, `owner` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `item` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    /**
     * Keyed by a text id, with owner stored beside address so one table can hold readings for
     * several owners.
     */
    public static final String CREATE_LOGGER_SNAPSHOT = "CREATE TABLE IF NOT EXISTS `logger_snapshot` (`id` TEXT NOT NULL, `owner` TEXT NOT NULL, `address` TEXT NOT NULL, `newest` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`id`))";
    /**
     * accepted is the only nullable column here; every other field must be given on insert.
     */
    public static final String CREATE_LOGGER_UPLOAD = "CREATE TABLE IF NOT EXISTS `logger_upload` (`id` TEXT NOT NULL, `owner` TEXT NOT NULL, `address` TEXT NOT NULL, `payload` TEXT NOT NULL, `newest` INTEGER NOT NULL, `started` INTEGER NOT NULL, `stopped` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `accepted` INTEGER, `comment` TEXT NOT NULL, `personId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `stage` INTEGER NOT NULL, `state` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `lastCode` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    /**
     * Kept for onOpen, which hands the connection to this database's invalidation tracker.
     */
    public final RoomDatabase database;

    public AppDatabaseOpenDelegate(RoomDatabase database) {
        // The schema version and the identity hash, given once as the hash and once as the legacy
        // hash; createAllTables stores the same value so a later open can compare it.
        super(8, "db4fb944f2dd5f842cfe8b123f3dd3d3", "db4fb944f2dd5f842cfe8b123f3dd3d3");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Tables are created in a fixed order, and the index statement follows its table because
        // CREATE INDEX needs the table to exist already.
        SQLite.execSQL(connection, CREATE_MEASUREMENT);
        SQLite.execSQL(connection, CREATE_BELTETEC_MEASUREMENT);
        SQLite.execSQL(connection, CREATE_BELTETEC_MEASUREMENT_INDEX);
        SQLite.execSQL(connection, CREATE_TEMPERATURE_HISTORY);
        SQLite.execSQL(connection, CREATE_TEMPERATURE_PLACES);
        SQLite.execSQL(connection, CREATE_TEMPERATURE_FETCH);
        SQLite.execSQL(connection, CREATE_MISSING_CATEGORY_NOTICE);
        SQLite.execSQL(connection, CREATE_LOGGER_SNAPSHOT);
        SQLite.execSQL(connection, CREATE_LOGGER_UPLOAD);
        // room_master_table holds the identity hash that Room compares on later opens.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against the one fixed id keeps a single row, so running create again
        // overwrites the hash instead of adding a second one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + getIdentityHash() + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Dropping a table in SQLite also drops its indices, so the device_id index needs no
        // statement of its own; room_master_table is not in this list and is kept.
        for (String table : new String[] {"measurement", "beltetec_measurement", "temperature_history", "temperature_places", "temperature_fetch", "missing_category_notice", "logger_snapshot", "logger_upload"}) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // What RoomDatabase.internalInitInvalidationTracker does; that one is protected and this
        // delegate lives outside the database class.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Runs before any migration, so migrations see the tables without FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The expected tables, in creation order. For example, "uid INTEGER 1 1" is a not-null
        // INTEGER at primary-key position 1, and "sync_state INTEGER 1 0 0" is not null, outside
        // the key, with default "0".
        TableInfo[] expected = {
            table("measurement", null, "uid INTEGER 1 1", "device_id INTEGER 1", "timestamp INTEGER 1", "type INTEGER 1", "temperature REAL 1", "sub_category_id INTEGER 1", "note TEXT 0", "user_id INTEGER 1", "battery_level REAL 1", "sync_state INTEGER 1 0 0", "last_sync_error TEXT 0"),
            table("beltetec_measurement", new TableInfo.Index("index_beltetec_measurement_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")), "uid INTEGER 1 1", "device_id INTEGER 1", "timestamp INTEGER 1", "data BLOB 0", "data_synced INTEGER 1 0 0", "origin INTEGER 1", "destination INTEGER 1", "comment TEXT 0"),
            table("temperature_history", null, "localId TEXT 1 1", "queueUid INTEGER 0", "serverId INTEGER 0", "placeId INTEGER 0", "placeName TEXT 1", "timestamp INTEGER 1", "value REAL 0", "validity INTEGER 0", "provisional INTEGER 1", "category TEXT 1", "item TEXT 1", "personnel TEXT 1", "comment TEXT 1", "manual INTEGER 0", "deviceId INTEGER 0", "uploadState INTEGER 1 0 0", "legacyCategory INTEGER 0", "legacyPersonnel INTEGER 0"),
            table("temperature_places", null, "id INTEGER 1 1", "name TEXT 1", "color TEXT 1", "shared INTEGER 1", "latestTime INTEGER 0", "latestValidity INTEGER 0", "position INTEGER 1", "visible INTEGER 1"),
            table("temperature_fetch", null, "placeId INTEGER 1 1", "requestedSince INTEGER 0", "since INTEGER 0", "fetchedAt INTEGER 1", "coverageEnd INTEGER 1"),
            table("missing_category_notice", null, "id TEXT 1 1", "owner TEXT 1", "categoryId INTEGER 1", "item TEXT 1", "timestamp INTEGER 1"),
            table("logger_snapshot", null, "id TEXT 1 1", "owner TEXT 1", "address TEXT 1", "newest INTEGER 1", "deviceType INTEGER 1", "history TEXT 1"),
            table("logger_upload", null, "id TEXT 1 1", "owner TEXT 1", "address TEXT 1", "payload TEXT 1", "newest INTEGER 1", "started INTEGER 1", "stopped INTEGER 1", "rssi INTEGER 1", "accepted INTEGER 0", "comment TEXT 1", "personId INTEGER 1", "createdAt INTEGER 1", "stage INTEGER 1", "state INTEGER 1", "attempts INTEGER 1", "lastCode INTEGER 1"),
        };
        // Stops at the first table that differs and reports only that one; tables after it are not
        // checked on that open.
        for (TableInfo info : expected) {
            TableInfo found = TableInfo.read(connection, info.name);
            if (!info.equals(found)) {
                // The message names the table and prints both descriptions, so a failure shows the
                // expected and found columns together.
                return new RoomOpenDelegate.ValidationResult(false, info.name + "(com.beltetec.ioliving.data.AppDatabase).\n Expected:\n" + info + "\n Found:\n" + found);
            }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Each column reads "name type notNull [primaryKeyPosition [default]]", notNull as 1 or 0.
     */
    private static TableInfo table(String name, TableInfo.Index index, String... columns) {
        // LinkedHashMap keeps the spec order for the printed message only, since Map equality, and
        // so TableInfo comparison, ignores order.
        Map<String, TableInfo.Column> map = new LinkedHashMap<>();
        for (String column : columns) {
            // Parts are split on single spaces, so no part, including a default, may contain a
            // space.
            String[] parts = column.split(" ");
            // Three parts mean no key position and no default: "note TEXT 0" gives a nullable TEXT
            // at position 0 with a null default.
            int primaryKeyPosition = parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
            String defaultValue = parts.length > 4 ? parts[4] : null;
            // Any third part other than "1" counts as nullable, and every column is marked as
            // created from an entity.
            map.put(parts[0], new TableInfo.Column(parts[0], parts[1], parts[2].equals("1"), primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY));
        }
        Set<TableInfo.Index> indices = new HashSet<>();
        // Only beltetec_measurement passes an index; the other tables expect none, so an extra
        // index in the file fails validation.
        if (index != null) {
            indices.add(index);
        }
        // Foreign keys are expected to be an empty set, so a table that had foreign keys in the
        // file would not match.
        return new TableInfo(name, map, new HashSet<>(), indices);
    }
}

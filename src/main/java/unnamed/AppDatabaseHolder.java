package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.beltetec.ioliving.data.AppDatabase;

/**
 * Opens the app's one database on first use. Screens query it on the main thread (the cleanliness
 * save, as the older DataHandler's database allowed).
 */
public final class AppDatabaseHolder {
    public AppDatabaseHolder(byte kind) {
    }

    public final AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database == null) {
            synchronized (this) {
                database = AppDatabase.instance;
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "database-instant")
                            .addMigrations(AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8)
                            .allowMainThreadQueries().build();
                    AppDatabase.instance = database;
                }
            }
        }
        return database;
    }
}

/*
 * Declares the app's abstract Room database. It exposes five DAO accessors for a subclass to
 * implement, and a static entry point that hands off to a shared holder object. It also holds a
 * set of static migration objects.
 */
package com.beltetec.ioliving.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import unnamed.AppDatabaseHolder;
import unnamed.CategoryNoticeDao;
import unnamed.DatabaseMigration;
import unnamed.DeviceDao;
import unnamed.LoggerDao;
import unnamed.MeasurementDao;
import unnamed.TemperatureDao;

public abstract class AppDatabase extends RoomDatabase {

    public static final AppDatabaseHolder versionInfo = new AppDatabaseHolder((byte)9);
    /**
     * Marked volatile so a write from one thread is seen by reads on other threads; nothing in
     * this class assigns it.
     */
    public static volatile AppDatabase instance;

    public static final DatabaseMigration MIGRATION_7_8 = new DatabaseMigration(7, 8, (byte)14);

    public static final DatabaseMigration MIGRATION_6_7 = new DatabaseMigration(6, 7, (byte)13);

    public static final DatabaseMigration MIGRATION_5_6 = new DatabaseMigration(5, 6, (byte)12);

    public static final DatabaseMigration MIGRATION_4_5 = new DatabaseMigration(4, 5, (byte)11);
    public static final DatabaseMigration MIGRATION_3_4 = new DatabaseMigration(3, 4, (byte)10);

    public static AppDatabase getInstance(Context context) {
        // Delegates entirely to versionInfo, so any creation or reuse of the database happens
        // inside that holder.
        return versionInfo.getInstance(context);
    }

    public abstract CategoryNoticeDao getCategoryNoticeDao();

    public abstract MeasurementDao getMeasurementDao();

    public abstract LoggerDao getLoggerDao();

    public abstract DeviceDao getDeviceDao();

    public abstract TemperatureDao getTemperatureDao();

}

/*
 * Room subclass that wires the concrete database. Each DAO getter reads a kotlin Lazy built in the
 * constructor around a DaoProvider, so no DAO exists until its getter is first called, and later
 * calls return that same object. The invalidation tracker and clearAllTables name the same eight
 * tables. Opening and schema work go to a separate open delegate, and migrations come from the
 * auto-migration list plus the static ones in AppDatabase.
 */
package com.beltetec.ioliving.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.CategoryNoticeDao;
import unnamed.DaoProvider;
import unnamed.DatabaseMigration;
import unnamed.DeviceDao;
import unnamed.LoggerDao;
import unnamed.MeasurementDao;
import unnamed.TemperatureDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each Lazy is assigned once in the constructor and read only through its matching getter;
     * LazyKt.lazy uses the synchronized mode, so concurrent first calls still build one DAO.
     */
    public final Lazy temperatureDaoLazy;
    public final Lazy measurementDaoLazy;
    public final Lazy loggerDaoLazy;
    public final Lazy categoryNoticeDaoLazy;
    public final Lazy deviceDaoLazy;

    public AppDatabase_Impl() {
        // The byte tag selects which DAO the provider builds on first access.
        final byte i = 0;
        DaoProvider deviceDaoProvider = new DaoProvider(this, i);
        // The provider is not invoked here, only on the first getValue, so constructing the
        // database does no DAO work even though this is passed before construction ends.
        this.deviceDaoLazy = LazyKt.lazy(deviceDaoProvider);
        final byte i2 = 1;
        DaoProvider measurementDaoProvider = new DaoProvider(this, i2);
        this.measurementDaoLazy = LazyKt.lazy(measurementDaoProvider);
        final byte i3 = 2;
        DaoProvider temperatureDaoProvider = new DaoProvider(this, i3);
        this.temperatureDaoLazy = LazyKt.lazy(temperatureDaoProvider);
        final byte i4 = 3;
        DaoProvider loggerDaoProvider = new DaoProvider(this, i4);
        this.loggerDaoLazy = LazyKt.lazy(loggerDaoProvider);
        final byte i5 = 4;
        DaoProvider categoryNoticeDaoProvider = new DaoProvider(this, i5);
        this.categoryNoticeDaoLazy = LazyKt.lazy(categoryNoticeDaoProvider);
    }

    @Override // androidx.room.RoomDatabase
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // Two entries: the generated class for the first step, then a DatabaseMigration taking the
        // pair 2, 3 with its own byte tag, like the static fields in AppDatabase;
        // autoMigrationSpecs is not read.
        List arrayList = new ArrayList<>();
        arrayList.add(new AppDatabase_AutoMigration_1_2_Impl());
        arrayList.add(new DatabaseMigration(2, 3, (byte)15));
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> linkedHashMap2 = new LinkedHashMap<>();
        // Both maps are passed empty, so no table gets a shadow name and no view is mapped to
        // tables; only the eight named tables are observed for changes.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "measurement", "beltetec_measurement", "temperature_history", "temperature_places", "temperature_fetch", "missing_category_notice", "logger_snapshot", "logger_upload");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecClasses() {
        // Returns an empty set because none of the auto-migrations needs a spec class.
        return new LinkedHashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // The map keeps the order of the puts below, and every DAO class gets the same empty
        // list.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(DeviceDao.class), EmptyList.INSTANCE);
        // The same EmptyList instance is shared for all remaining entries.
        List emptyList = EmptyList.INSTANCE;
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MeasurementDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(TemperatureDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(LoggerDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(CategoryNoticeDao.class), emptyList);
        return linkedHashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Lists the same eight tables as createInvalidationTracker, so a table added to one list
        // must be added to the other.
        performClear(false, "measurement", "beltetec_measurement", "temperature_history", "temperature_places", "temperature_fetch", "missing_category_notice", "logger_snapshot", "logger_upload");
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final CategoryNoticeDao getCategoryNoticeDao() {
        // The cast depends on the provider tagged 4 building a CategoryNoticeDao; a mismatched tag
        // would show up here as a ClassCastException. The same holds for each getter below and its
        // tag.
        return (CategoryNoticeDao) this.categoryNoticeDaoLazy.getValue();
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final MeasurementDao getMeasurementDao() {
        return (MeasurementDao) this.measurementDaoLazy.getValue();
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final LoggerDao getLoggerDao() {
        return (LoggerDao) this.loggerDaoLazy.getValue();
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final DeviceDao getDeviceDao() {
        return (DeviceDao) this.deviceDaoLazy.getValue();
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final TemperatureDao getTemperatureDao() {
        return (TemperatureDao) this.temperatureDaoLazy.getValue();
    }
}

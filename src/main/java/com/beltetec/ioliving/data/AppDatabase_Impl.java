package com.beltetec.ioliving.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.CategoryNoticeDao;
import unnamed.DaoProvider;
import unnamed.DatabaseMigration;
import unnamed.DeviceDao;
import unnamed.LoggerDao;
import unnamed.MeasurementDao;
import unnamed.TemperatureDao;
import unnamed.cc4;
import unnamed.oj3;
import unnamed.qb1;
import unnamed.t23;
import unnamed.y62;

/**
 * Every getter returns the value of a holder built in the constructor, cast to its DAO type.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public final cc4 temperatureDaoLazy;
    public final cc4 measurementDaoLazy;
    public final cc4 loggerDaoLazy;
    public final cc4 categoryNoticeDaoLazy;
    public final cc4 deviceDaoLazy;

    public AppDatabase_Impl() {
        // The byte tag selects which DAO the provider builds on first access.
        final byte i = 0;
        DaoProvider deviceDaoProvider = new DaoProvider(this, i);
        this.deviceDaoLazy = new cc4(deviceDaoProvider);
        final byte i2 = 1;
        DaoProvider measurementDaoProvider = new DaoProvider(this, i2);
        this.measurementDaoLazy = new cc4(measurementDaoProvider);
        final byte i3 = 2;
        DaoProvider temperatureDaoProvider = new DaoProvider(this, i3);
        this.temperatureDaoLazy = new cc4(temperatureDaoProvider);
        final byte i4 = 3;
        DaoProvider loggerDaoProvider = new DaoProvider(this, i4);
        this.loggerDaoLazy = new cc4(loggerDaoProvider);
        final byte i5 = 4;
        DaoProvider categoryNoticeDaoProvider = new DaoProvider(this, i5);
        this.categoryNoticeDaoLazy = new cc4(categoryNoticeDaoProvider);
    }

    @Override // unnamed.tn3
    public final List c(LinkedHashMap autoMigrationSpecs) {
        List arrayList = new ArrayList<>();
        arrayList.add(new DatabaseMigration(2, 3, (byte)15));
        return arrayList;
    }

    @Override // unnamed.tn3
    public final y62 d() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> linkedHashMap2 = new LinkedHashMap<>();
        // Eight table names are passed in this fixed order, and both maps start empty.
        return new y62(this, linkedHashMap, linkedHashMap2, "measurement", "beltetec_measurement", "temperature_history", "temperature_places", "temperature_fetch", "missing_category_notice", "logger_snapshot", "logger_upload");
    }

    @Override // unnamed.tn3
    public final t23 e() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override // unnamed.tn3
    public final Set h() {
        // Returns a new empty set on every call.
        return new LinkedHashSet();
    }

    @Override // unnamed.tn3
    public final LinkedHashMap i() {
        // The map keeps the order of the puts below, and every DAO class gets the same qb1.X
        // value.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(oj3.a(DeviceDao.class), qb1.X);
        qb1 emptyList = qb1.X;
        linkedHashMap.put(oj3.a(MeasurementDao.class), emptyList);
        linkedHashMap.put(oj3.a(TemperatureDao.class), emptyList);
        linkedHashMap.put(oj3.a(LoggerDao.class), emptyList);
        linkedHashMap.put(oj3.a(CategoryNoticeDao.class), emptyList);
        return linkedHashMap;
    }

    @Override // com.beltetec.ioliving.data.AppDatabase
    public final CategoryNoticeDao getCategoryNoticeDao() {
        // The cast is unchecked at compile time, so a mismatched provider tag only shows up here
        // at runtime.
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

package com.beltetec.ioliving.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SampleMeasurementDao {
    @Insert
    void insertAll(SampleMeasurement... samples);

    @Query("SELECT * FROM sample_measurement")
    List<SampleMeasurement> getAll();

    @Query("DELETE FROM sample_measurement")
    void deleteAll();
}

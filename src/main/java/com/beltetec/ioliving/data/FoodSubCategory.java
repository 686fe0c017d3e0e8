package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "food_sub_category")
public class FoodSubCategory {
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * Temperature bounds for the sub-category. Nothing here checks that min is not above max.
     */
    @ColumnInfo(name = "min_temperature")
    public double minTemperature;
    @ColumnInfo(name = "max_temperature")
    public double maxTemperature;
}

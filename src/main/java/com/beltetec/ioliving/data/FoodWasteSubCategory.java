/*
 * Room entity for the food_waste_sub_category table, with a name, a price and a CO2 impact value
 * stored as doubles.
 */
package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "food_waste_sub_category")
public class FoodWasteSubCategory {
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "price")
    public double price;
    @ColumnInfo(name = "co2_impact")
    public double co2_impact;
}

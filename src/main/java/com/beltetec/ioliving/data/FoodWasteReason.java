package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "food_waste_reason")
public class FoodWasteReason {
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "position")
    @SuppressWarnings("CanBeFinal")
    public int position;
}

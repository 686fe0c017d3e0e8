package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity(tableName = "food_waste_category")
public class FoodWasteCategory {
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * Room does not store this list. Because it is final, callers can only fill it and cannot
     * replace it.
     */
    @Ignore
    public final ArrayList subCategories = new ArrayList<FoodWasteSubCategory>();
}

package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity(tableName = "food_category")
public class FoodCategory {
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    @Ignore public ArrayList subCategories = new ArrayList<FoodSubCategory>();
}

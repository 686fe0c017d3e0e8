package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "company_member")
public class CompanyMember {
    /**
     * Leave id at 0 when inserting so Room generates it.
     */
    @PrimaryKey(autoGenerate = true)
    public @NonNull int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "position")
    public int position;
}

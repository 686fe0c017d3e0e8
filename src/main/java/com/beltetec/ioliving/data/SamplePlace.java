package com.beltetec.ioliving.data;

import java.util.ArrayList;

/**
 * A place where samples are taken, with its food categories. type tells which module lists it
 * (1 for temperature samples).
 */
public class SamplePlace {
    public int id;
    public String name;
    public int type;
    public ArrayList foodCategories = new ArrayList<FoodCategory>();
}

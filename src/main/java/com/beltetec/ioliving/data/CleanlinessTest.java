/*
 * Plain holder pairing a test date with an rlu value.
 */
package com.beltetec.ioliving.data;

import java.util.Date;

public class CleanlinessTest {
    public Date date;
    public int rlu;
}

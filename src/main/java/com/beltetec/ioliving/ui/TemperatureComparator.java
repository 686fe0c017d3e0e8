/*
 * Orders TemperatureSample values by ascending timestamp, so chart entries are added in increasing
 * x order.
 */
package com.beltetec.ioliving.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import com.beltetec.ioliving.data.TemperatureSample;

public final class TemperatureComparator implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((TemperatureSample) first).getTimeStamp(), ((TemperatureSample) second).getTimeStamp());
      }
}

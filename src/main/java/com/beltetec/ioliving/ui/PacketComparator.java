/*
 * Orders TemperatureMeasurement packets by ascending packet number, so that a set received in any
 * order can be rebuilt before samples are generated.
 */
package com.beltetec.ioliving.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import com.beltetec.ioliving.data.TemperatureMeasurement;

public final class PacketComparator implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((TemperatureMeasurement) first).getPacketNumber(), ((TemperatureMeasurement) second).getPacketNumber());
      }
}

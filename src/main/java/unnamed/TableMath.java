/*
 * Turns an integer reading into a float through a table whose keys are float strings and whose
 * values are numbers. isValidTable accepts types "table", "default" or "interpolation" with at
 * least two entries whose keys and values are finite. interpolateValue scales each value by a
 * power of two, rounds it to int, sorts the pairs, rejects an ambiguous flat segment, then
 * interpolates linearly between the neighbouring entries whose scaled values bracket the input.
 * The result is rounded to tenths for interpolation and to halves for the other types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class TableMath {

    public static boolean isValidTable(ConversionFunction conversionFunction) {
        Map<String, Object> map = conversionFunction.table;
        if (ArraysKt.asList(new String[]{"table", "default", "interpolation"}).contains(conversionFunction.type) && map.size() >= 2) {
            if (!map.isEmpty()) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    // A non-numeric value throws ClassCastException rather than returning false.
                    double doubleValue = ((Number) entry.getValue()).doubleValue();
                    Float f = null;
                    try {
                        if (NumberParser.isFloatLiteral(key)) {
                            f = Float.valueOf(Float.parseFloat(key));
                        }
                    } catch (NumberFormatException unused) {
                    }
                    // A key that fails to parse leaves f null; the abs tests also reject NaN and
                    // infinities, since NaN compares false.
                    if (f == null || !(Math.abs(f.floatValue()) <= Float.MAX_VALUE) || !(Math.abs(doubleValue) <= Double.MAX_VALUE)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static float interpolateValue(ConversionFunction conversionFunction, int i, int i2, Integer num) {
        double d;
        if (conversionFunction == null || !isValidTable(conversionFunction)) {
            return Float.NaN;
        }
        if (num != null) {
            int intValue = num.intValue();
            // An explicit exponent must be 1 to 30, so 1 << n stays a positive int.
            if (1 > intValue || intValue >= 31) {
                return Float.NaN;
            }
        }
        boolean isInterpolation = conversionFunction.type.equals("interpolation");
        if (num != null) {
            d = 1 << num.intValue();
        } else {
            // Without an exponent the scale is 256 for non-interpolation types, 1024 when i2 is 3,
            // and 4096 otherwise.
            d = !isInterpolation ? 256.0d : i2 == 3 ? 1024.0d : 4096.0d;
        }
        Map<String, Object> map = conversionFunction.table;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            double doubleValue = ((Number) entry.getValue()).doubleValue() * d;
            // Scaled values outside int range give NaN; value 0.5 at scale 256 gives 128.
            if (!(Math.abs(doubleValue) <= Double.MAX_VALUE) || doubleValue < -2.147483648E9d || doubleValue > 2.147483647E9d) {
                return Float.NaN;
            }
            arrayList.add(new Pair(Float.valueOf(Float.parseFloat(key)), Integer.valueOf(MathKt.roundToInt(doubleValue))));
        }
        List<Pair> sorted = CollectionsKt.sortedWith(arrayList, new SampleFilter((byte) 28));
        // Pair every entry with its successor
        Iterator iterator = sorted.iterator();
        Collection neighbours;
        if (!iterator.hasNext()) {
            neighbours = EmptyList.INSTANCE;
        } else {
            ArrayList pairs = new ArrayList();
            Object previous = iterator.next();
            while (iterator.hasNext()) {
                Object current = iterator.next();
                pairs.add(new Pair(previous, current));
                previous = current;
            }
            neighbours = pairs;
        }
        if (!neighbours.isEmpty()) {
            for (Object item : neighbours) {
                Pair valuePair = (Pair) item;
                Pair valuePair2 = (Pair) valuePair.getFirst();
                Pair valuePair3 = (Pair) valuePair.getSecond();
                // Neighbours whose scaled values both equal the input but whose keys differ make
                // the answer ambiguous, so NaN is returned.
                if (((Number) valuePair2.getSecond()).intValue() == i && ((Number) valuePair2.getSecond()).intValue() == ((Number) valuePair3.getSecond()).intValue() && ((Number) valuePair2.getFirst()).floatValue() != ((Number) valuePair3.getFirst()).floatValue()) {
                    return Float.NaN;
                }
            }
        }
        int size = sorted.size() - 1;
        for (int i3 = 0; i3 < size; i3++) {
            Pair valuePair4 = (Pair) sorted.get(i3);
            float floatValue = ((Number) valuePair4.getFirst()).floatValue();
            int intValue2 = ((Number) valuePair4.getSecond()).intValue();
            Pair valuePair5 = (Pair) sorted.get(i3 + 1);
            float floatValue2 = ((Number) valuePair5.getFirst()).floatValue();
            int intValue3 = ((Number) valuePair5.getSecond()).intValue();
            // Example: pairs (1.0, 200) then (2.0, 100) and input 150 give f = 1.0 + 1.0 × 50/100
            // = 1.5, which interpolation returns as 15/10.
            if (intValue2 != intValue3 && intValue3 <= i && i <= intValue2) {
                // Using long keeps upper - i and upper - intValue3 from overflowing int.
                long upper = intValue2;
                float f = floatValue + ((floatValue2 - floatValue) * ((float) (upper - i) / (upper - intValue3)));
                float f2 = isInterpolation ? 10.0f : 2.0f;
                float f3 = f * f2;
                if (!(Math.abs(f3) <= Float.MAX_VALUE) || (double) f3 < -2.147483648E9d || (double) f3 > 2.147483647E9d) {
                    return Float.NaN;
                }
                return MathKt.roundToInt(f3) / f2;
            }
        }
        // No adjacent pair brackets the input.
        return Float.NaN;
    }

    public static final int shiftByIndex(int i, int i2) {
        // Addition binds tighter than <<, so the shift is (i2 % 10) × 3 + 1: i = 1, i2 = 12 gives
        // 1 << 7 = 128.
        return i << ((int) ((i2 % 10) * 3)) + 1;
    }
}

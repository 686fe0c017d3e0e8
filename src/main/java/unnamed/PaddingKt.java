/*
 * Padding modifier helpers and a packet decoder share this holder. The modifier functions append a
 * PaddingElement or PaddingValuesElement to the given chain, and the Defaults variants first zero
 * the arguments whose bits are set in a mask. startPadding and endPadding pick the left or right
 * value by layout direction. buildSamples finds the largest packet index, checks the list with
 * isValidPacketList, orders the packets with SampleFilter and expands every payload byte into a
 * timed RawSample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;

public abstract class PaddingKt {
    /**
     * Even indices get 8 in the first and third slots and odd indices get 0, so i=4 gives (8, 0,
     * 8, 0) and i=3 gives all zeros.
     */
    public static FixedPadding paddingForIndex(int i) {
        float f;
        if ((i & 1) == 0) {
            f = 8.0f;
        } else {
            f = 0.0f;
        }
        return new FixedPadding(f, 0.0f, f, 0.0f);
    }

    public static FixedPadding bottomPadding(float bottom) {
        return new FixedPadding(0.0f, 0.0f, 0.0f, bottom);
    }

    /**
     * Ltr takes the left value and any other direction takes the right; endPadding mirrors this.
     */
    public static final float startPadding(Padding padding, LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return padding.calculateLeft(layoutDirection);
        }
        return padding.calculateRight(layoutDirection);
    }

    public static final float endPadding(Padding padding, LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return padding.calculateRight(layoutDirection);
        }
        return padding.calculateLeft(layoutDirection);
    }

    // Packets must be numbered 0..i without gaps; only the packet with index i may be shorter than 189 bytes.
    public static boolean isValidPacketList(int i, List list) {
        // Throws NullPointerException when list is null.
        list.getClass();
        // Checks the index bound 0..15 and the size i+1 first, so i=2 needs exactly three packets.
        if (i >= 0 && i < 16 && list.size() == i + 1) {
            List packets = list;
            ArrayList indices = new ArrayList(CollectionsKt.collectionSizeOrDefault(packets, 10));
            Iterator it = packets.iterator();
            while (it.hasNext()) {
                indices.add(Integer.valueOf(((ManufacturerRecord) it.next()).type));
            }
            // The sorted indices must equal the range 0..i, so each index appears exactly once.
            if (CollectionsKt.sorted(indices).equals(CollectionsKt.toList(new IntRange(0, i)))) {
                if (!list.isEmpty()) {
                    Iterator packetIterator = list.iterator();
                    while (packetIterator.hasNext()) {
                        ManufacturerRecord packet = (ManufacturerRecord) packetIterator.next();
                        int packetIndex = packet.type;
                        int length = packet.data.length;
                        // Empty payloads and payloads of 190 bytes or more fail as well. For i=2,
                        // packets 0 and 1 need exactly 189 bytes and packet 2 may hold 1 to 189.
                        if (1 > length || length >= 190 || (packetIndex != i && packet.data.length != 189)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static final Modifier padding(Modifier modifier, Padding padding) {
        return modifier.then(new PaddingValuesElement(padding));
    }

    public static final Modifier paddingAll(Modifier modifier, float f) {
        return modifier.then(new PaddingElement(f, f, f, f));
    }

    /**
     * The first value goes to slots one and three, the second to slots two and four.
     */
    public static final Modifier paddingSymmetric(Modifier modifier, float f, float f2) {
        return modifier.then(new PaddingElement(f, f2, f, f2));
    }

    /**
     * Bit 1 of i zeroes f and bit 2 zeroes f2, so i=3 gives no padding.
     */
    public static Modifier paddingSymmetricDefaults(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        return paddingSymmetric(modifier, f, f2);
    }

    public static final Modifier paddingEach(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.then(new PaddingElement(f, f2, f3, f4));
    }

    /**
     * Bits 1, 2, 4 and 8 of i zero the first through fourth values, so i=5 zeroes f and f3.
     */
    public static Modifier paddingEachDefaults(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        return paddingEach(modifier, (i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? 0.0f : f2, (i & 4) != 0 ? 0.0f : f3, (i & 8) != 0 ? 0.0f : f4);
    }

    // Sample times count back from latestTime by interval per byte; samples outside [fromTime, toTime] become null and are dropped.
    public static List buildSamples(List list, long latestTime, int interval, long fromTime, long toTime) {
        list.getClass();
        // A non-positive interval or latestTime, or an empty list, yields an empty list before any
        // validation.
        if (interval <= 0 || latestTime <= 0 || list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest index serves as i for validation, so a list that fails the size or
        // index check yields no samples.
        int maxIndex = ((ManufacturerRecord) it.next()).type;
        while (it.hasNext()) {
            int index = ((ManufacturerRecord) it.next()).type;
            if (maxIndex < index) {
                maxIndex = index;
            }
        }
        if (!isValidPacketList(maxIndex, list)) {
            return EmptyList.INSTANCE;
        }
        // Packets are ordered by SampleFilter before expansion, so the output follows that
        // comparator's order.
        Iterable iterable = CollectionsKt.sortedWith(list, new SampleFilter((byte) 17));
        ArrayList samples = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return samples;
            }
            ManufacturerRecord packet = (ManufacturerRecord) iterator.next();
            int packetIndex = packet.type;
            byte[] payload = packet.data;
            ArrayList packetSamples = new ArrayList(payload.length);
            int offset = 0;
            for (byte b : payload) {
                int next = offset + 1;
                // Each packet covers 189 slots, so a byte's slot is packetIndex*189+offset. With
                // latestTime 100000, interval 60, packet 1 and offset 2, this gives 100000 -
                // 191*60 = 88540.
                long time = latestTime - (packetIndex * 189L + offset) * interval;
                // Bytes are read unsigned, so -1 becomes 255. A toTime of 0 means no upper limit.
                packetSamples.add((time < fromTime || (toTime != 0 && time > toTime)) ? null : new RawSample(b & 0xff, time));
                offset = next;
            }
            CollectionsKt.addAll(samples, CollectionsKt.filterNotNull(packetSamples));
        }
    }
}

/*
 * One class serves several roles, each picked by kind and payload. In the bit set, bits holds 64
 * bits and payload chains the next link for higher indexes. In the offset snapper, bits holds two
 * packed floats and payload an orientation. In the header reader, payload is the line source and
 * bits a limit shrunk per line. The prefs reset and the error handlers store state elsewhere. Each
 * method casts payload to its own role's type, so it may only be called on an instance built for
 * that role.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.EOFException;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.text.StringsKt;

/**
 * The rest of class HealthMonitor, kept out of the build: its roles that are library internals R8
 * merged into it and that nothing in the program builds (a growable bit set, an offset snapped
 * along an orientation, a header reader, a prefs-backed monitor, error counters). The program
 * builds only kind 0, the blast chilling details' fetch callback.
 */
public final class HealthMonitor implements ErrorListener {

    public HealthMonitor()
    {
        // This is an empty chain link, with all 64 bits clear and no next link; ensureNext builds
        // links this way.
        bits = 0;
    }

    public HealthMonitor(r23 orientation)
    {
        this((byte) 3, 0L, orientation);
    }

    public HealthMonitor(h10 bufferedsource)
    {
        kind = (byte)2;
        payload = bufferedsource;
        bits = 0x40000L;
    }

    public HealthMonitor(AppPrefsHolder prefsHolder, long l)
    {
        kind = (byte)5;
        payload = prefsHolder;
        PermissionHelper.checkNotEmpty("health_monitor");
        PermissionHelper.checkArgument(l > 0L);
        bits = l;
    }

    // Bits beyond 63 are kept in a chained HealthMonitor held in payload.
    public void clearBit(int i)
    {
        // An index of 64 or more goes to the next link at i - 64; when no link exists, nothing
        // changes.
        if (i >= 64)
        {
            if (payload != null)
            {
                ((HealthMonitor)payload).clearBit(i - 64);
                return;
            }
        } else
        {
            bits = bits & ~(1L << i);
            return;
        }
    }

    public void clearAll()
    {
        bits = 0L;
        if (payload != null)
        {
            ((HealthMonitor)payload).clearAll();
            return;
        }
    }

    public int countBitsBelow(int i)
    {
        if (payload == null)
        {
            // The separate i >= 64 case is needed because Java masks shift counts, so 1L << 64
            // equals 1. Example: bits 0b1011 with i 2 gives the mask 0b11, so the count is 2.
            if (i >= 64)
            {
                return Long.bitCount(bits);
            } else
            {
                return Long.bitCount(bits & (1L << i) - 1L);
            }
        }
        if (i < 64)
        {
            return Long.bitCount(bits & (1L << i) - 1L);
        } else
        {
            return ((HealthMonitor)payload).countBitsBelow(i - 64) + Long.bitCount(bits);
        }
    }

    public void ensureNext()
    {
        if (payload == null)
        {
            payload = new HealthMonitor();
        }
    }

    public boolean getBit(int i)
    {
        if (i >= 64)
        {
            // Reading a high index creates the missing links.
            ensureNext();
            return ((HealthMonitor)payload).getBit(i - 64);
        } else
        {
            return (bits & 1L << i) != 0L;
        }
    }

    public long snapOffset(float f, long l, boolean flag) {
        long newOffset;
        if (flag) {
            // Both bits and l are packed float pairs summed through FloatPacking; only with flag
            // is the sum kept in bits.
            newOffset = FloatPacking.add(bits, l);
            bits = newOffset;
        } else {
            newOffset = FloatPacking.add(bits, l);
        }

        // Without an orientation the whole distance is tested, and with one only the absolute
        // component along it. Below f, the NaN pair is returned.
        if ((payload == null ? FloatPacking.distance(newOffset) : Math.abs(extractFloat(newOffset))) >= f) {
            r23 orientation = (r23) payload;
            long current = bits;
            if (orientation == null) {
                // scale the unit direction of the offset by f and subtract it
                float distance = FloatPacking.distance(current);
                float x = Float.intBitsToFloat((int) (current >> 32)) / distance;
                float y = Float.intBitsToFloat((int) (current & 0xFFFFFFFFL)) / distance;
                long xBits = Float.floatToRawIntBits(x);
                long scaled = FloatPacking.scale(f, Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32);
                return FloatPacking.subtract(bits, scaled);
            }
            // The along component is pulled toward zero by f. Example: 5 with f 2 gives 3, and -5
            // gives -3.
            float diff = extractFloat(current) - Math.signum(extractFloat(bits)) * f;
            long offsetVal = bits;
            r23 horizontal = r23.Horizontal;
            // the component across the orientation is kept as it is
            float preserveVal = Float.intBitsToFloat((int) ((r23) payload == horizontal
                    ? offsetVal & 0xFFFFFFFFL
                    : offsetVal >> 32));
            // For Horizontal the along value goes in the high half; otherwise it goes in the low
            // half.
            if ((r23) payload == horizontal) {
                long diffBits = Float.floatToRawIntBits(diff);
                return Float.floatToRawIntBits(preserveVal) & 0xFFFFFFFFL | diffBits << 32;
            }
            return (long) Float.floatToRawIntBits(preserveVal) << 32 | Float.floatToRawIntBits(diff) & 0xFFFFFFFFL;
        }

        // packed pair of NaN floats
        return 9205357640488583168L;
    }

    public void insertBit(int i, boolean flag)
    {
        if (i >= 64)
        {
            ensureNext();
            ((HealthMonitor)payload).insertBit(i - 64, flag);
            return;
        }
        long l;
        boolean flag1;
        // The top bit is saved before the shift pushes it out, and it becomes bit 0 of the next
        // link. Example: i 1 on 0b101 gives the low part 0b1 and the high part 0b1000, so 0b1001
        // results before bit 1 is written.
        if ((0x8000000000000000L & bits) != 0L)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        l = (1L << i) - 1L;
        bits = (bits & l) | (bits & ~l) << 1;
        if (flag)
        {
            setBit(i);
        } else
        {
            clearBit(i);
        }
        // The carry is inserted even when false if a link exists, so the higher bits move up too.
        if (flag1 || payload != null)
        {
            ensureNext();
            ((HealthMonitor)payload).insertBit(0, flag1);
            return;
        }
    }

    @Override
    public void onError(Exception e) {
        // Kind 4 writes bits into the MetricsHolder's counter, and any other kind into the
        // StatsHolder's.
        switch (kind) {
            case 4: {
                MetricsHolder metricsHolder = (MetricsHolder) payload;
                ((AtomicLong) metricsHolder.counter).set(bits);
                return;
            }
            default: {
                StatsHolder statsHolder = (StatsHolder) payload;
                ((AtomicLong) statsHolder.counter).set(bits);
                return;
            }
        }
    }

    public float extractFloat(long l)
    {
        int i;
        // Horizontal reads the high 32 bits as the component, and any other orientation the low
        // 32.
        if (payload == r23.Horizontal)
        {
            i = (int)(l >> 32);
        } else
        {
            i = (int)(l & 0xffffffffL);
        }
        return Float.intBitsToFloat(i);
    }

    public iw1 readHeaders () throws EOFException {
        hw1 headersBuilder = new hw1((byte) 0);

        while (true) {
            String line = ((h10) payload).O(bits);
            bits = bits - line.length();
            // An empty line ends the headers, and breaking here keeps charAt below from seeing an
            // empty line.
            if (line.length() == 0) break;
            // The search starts at index 1, so "a:b" splits into a and b, and ":p:x" into ":p" and
            // x. A leading colon is stripped only when no other colon follows.
            int index = StringsKt.indexOf(line, ':', 1, false);
            if (index != -1) {
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                headersBuilder.c(name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                headersBuilder.c("", value);
            } else {
                headersBuilder.c("", line);
            }
        }

        return headersBuilder.e();
    }

    public boolean removeBit(int i)
    {
        if (i >= 64)
        {
            ensureNext();
            return ((HealthMonitor)payload).removeBit(i - 64);
        }
        // Example: bits 0b1101 with i 2 clears bit 2 to give 0b1001, and the high part 0b1000
        // rotates to 0b100, for 0b101 and a return of true. Bit i is clear before the rotate, so
        // nothing wraps into bit 63.
        long l = 1L << i;
        boolean flag;
        if ((bits & l) != 0L)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        bits = bits & ~l;
        // keep the bits below i, shift the ones above it down by one
        bits = bits & (l - 1L) | Long.rotateRight(bits & ~(l - 1L), 1);
        if (payload != null)
        {
            // Bit 0 of the next link fills the freed bit 63, and the next link then shifts down in
            // turn.
            if (((HealthMonitor)payload).getBit(0))
            {
                setBit(63);
            }
            ((HealthMonitor)payload).removeBit(0);
        }
        return flag;
    }

    public void resetMonitor() {
        AppPrefsHolder prefsHolder = (AppPrefsHolder) payload;
        prefsHolder.checkInitialized();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefsHolder.getPreferences().edit();
        // The count and value keys are dropped and the start is reset to now; apply writes in the
        // background.
        editor.remove("health_monitor:count").remove("health_monitor:value").putLong("health_monitor:start", currentTimeMillis).apply();
    }

    public void setBit(int i)
    {
        if (i >= 64)
        {
            ensureNext();
            ((HealthMonitor)payload).setBit(i - 64);
            return;
        } else
        {
            bits = bits | 1L << i;
            return;
        }
    }

    @Override
    public String toString()
    {
        // Only kind 1 prints its bits. A chain prints its highest link first with links joined by
        // xx, and each word without leading zeros.
        if (kind != 1)
        {
            return super.toString();
        }
        if (payload == null)
        {
            return Long.toBinaryString(bits);
        } else
        {
            return ((HealthMonitor)payload).toString() + "xx" + Long.toBinaryString(bits);
        }
    }
}

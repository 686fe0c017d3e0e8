/*
 * Collects header name/value pairs in one flat list that alternates name and value, then copies it
 * into a String array for a HeaderList. Strict adds validate through HeaderChecks, or through a
 * visible-ASCII scan, before the lenient add, which only trims the value. removeAll walks the
 * names two slots at a time.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeadersBuilder
{

    public final ArrayList values;

    /**
     * The byte only picks the initial capacity: 1 gives the ArrayList default, 2 gives 9, and any
     * other value gives 20.
     */
    public HeadersBuilder(final byte b) {
        switch (b) {
            case 1:
                values = new ArrayList<>();
                return;
            case 2:
                values = new ArrayList<>(9);
                return;
            default:
                values = new ArrayList<>(20);
                return;
        }
    }

    public void addContribution(final Object obj) {
        if (obj != null) {
            this.values.add(obj);
            return;
        }
        Intrinsics.throwIllegalState("Set contributions cannot be null");
    }

    public void addHeader(final String s, final String s2) {
        HeaderChecks.checkName(s);
        HeaderChecks.checkValue(s2, s);
        this.addHeaderLenient(s, s2);
    }

    public void addHeaderLenient(final String p, final String s) {
        p.getClass();
        s.getClass();
        final ArrayList values = this.values;
        values.add(p);
        values.add(StringsKt.trim(s).toString());
    }

    public void addCheckedHeader(final String d, final String s) {
        d.getClass();
        s.getClass();
        // An empty name, or one with a character outside '!' to '~', is reported and nothing is
        // added; the value is not checked here.
        if (d.length() > 0) {
            final int length = d.length();
            for (int i = 0; i < length; i++) {
                final char char1 = d.charAt(i);
                // header names may only hold visible ASCII characters
                if ('!' > char1 || char1 >= '\u007f') {
                    Errors.report(StringFormatter.format("Unexpected char %#04x at %d in header name: %s", (int) char1, i, d));
                    return;
                }
            }
            this.addHeaderLenient(d, s);
            return;
        }
        Errors.reportMissing("name is empty");
    }

    public HeaderList build() {
        final String[] array = new String[0];
        final String[] array2 = (String[]) this.values.toArray(array);
        return new HeaderList(array2);
    }

    public void removeAll(final String anotherString) {
        int i = 0;
        while (true) {
            final ArrayList values = this.values;
            if (i >= values.size()) {
                return;
            }
            // names and values are stored in pairs
            if (anotherString.equalsIgnoreCase((String) values.get(i))) {
                values.remove(i);
                values.remove(i);
                // Stepping back two cancels the step below, so the pair that slid into slot i is
                // checked next. For [A,1,B,2,A,3] and "a", i stays at 0, then moves to 2, and the
                // list ends as [B,2].
                i -= 2;
            }
            i += 2;
        }
    }

}

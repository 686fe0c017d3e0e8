// Stand-in for the renamed kotlin.text take(n) helper: the first n characters of a string.
package unnamed;

import kotlin.text.StringsKt;

public final class OS {
    public static String truncate(int length, String text) {
        return StringsKt.take(text, length);
    }
}

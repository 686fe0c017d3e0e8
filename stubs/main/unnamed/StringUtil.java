// Stand-in for the renamed kotlin.text string helpers (StringsKt) as the files call them.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtil {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}

package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// ColorAndTextUtils' string helpers (a wildcard match and brace-joined lists), library internals
// that R8 merged into the class and that nothing calls; moved out of the build.
public abstract class ColorAndTextUtils {
    /**
     * c must be non-null. Matches when c equals s, or when c is one parenthesised group whose
     * trimmed inside equals s. For example "( abc )" matches "abc", but "(a)(b)" only matches
     * itself.
     */
    public static final boolean matchesWildcard(String c, String s) {
        c.getClass();
        return c.equals(s) || (c.length() != 0 &&
                matchesWildcardInner(c, s));
    }

    // True when c is one balanced parenthesised group whose trimmed content equals s.
    private static boolean matchesWildcardInner(String c, String s) {
        int depth = 0, startIndex = 0;

        for (char c2 : c.toCharArray()) {
            if (startIndex++ == 0 && c2 != '(') return false;
            if (c2 == '(') {
                depth++;
            } else if (c2 == ')' && --depth == 0 && startIndex != c.length()) {
                // Reached when a ')' brings depth back to zero before the last character, so c
                // holds more than one group.
                return false;
            }
        }
        // Unbalanced input such as "((a)" leaves depth above zero and fails.
        return depth != 0 ? false :
                Intrinsics.areEqual(StringsKt.trim(
                        c.substring(1, (c.length() - 1)))
                        .toString(), s);
    }

    /**
     * Empty input yields " }". Otherwise items go one per line: a and b give a newline, "a,", a
     * newline, "b", a newline, then "},".
     */
    public static final String joinLinesWithBraces(Collection collection) {
        if (!collection.isEmpty()) {
            String str = CollectionsKt.joinToString((Iterable) collection, ",\n", "\n", "\n", -1, "...", null);

            return Strings.toText(str).concat("},");
        }
        return " }";
    }

    /**
     * Items are joined with "," and followed by " }". The variant below ends with "}," instead.
     */
    public static final String joinWithBraces(Collection collection) {
        String s = CollectionsKt.joinToString((Iterable) collection, ",", "", "", -1, "...", null);

        return Strings.toText(s).concat(Strings.toText(" }"));
    }

    public static final String joinWithBracesComma(Collection collection) {
        String s = CollectionsKt.joinToString((Iterable) collection, ",", "", "", -1, "...", null);

        return Strings.toText(s).concat(Strings.toText("},"));
    }
}

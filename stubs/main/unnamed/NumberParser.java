// Stand-in for the check that kotlin's String.toFloatOrNull makes before parsing (its
// ScreenFloatValueRegEx, inlined by R8 under this name); kotlin's own toFloatOrNull does the work.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberParser {
    public static boolean isFloatLiteral(String text) {
        return StringsKt.toFloatOrNull(text) != null;
    }
}

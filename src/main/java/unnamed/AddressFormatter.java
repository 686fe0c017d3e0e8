package unnamed;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** A device's address or id as the dialogs show it: its last twelve hex digits, upper case, in groups of four (AB12 CD34 EF56). */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(String address) {
        String hex = address.replaceAll("[^0-9A-Fa-f]", "");
        return CollectionsKt.joinToString(StringsKt.chunked(StringsKt.takeLast(hex, 12).toUpperCase(Locale.ROOT), 4), " ", "", "", -1, "...", null);
    }
}

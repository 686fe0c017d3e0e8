/*
 * Maps each home-screen module to a title string and an icon drawable through two parallel arrays
 * indexed by the DeviceEvent ordinal, and draws a module tile as a button holding that icon and
 * title. The lookups return resource ids of the kind the tile methods take as titleRes and
 * iconRes. The grid tile and the full-width tile draw the same button.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

/** The home screen's module tiles: each module's title, icon and colour, and the tile itself. */
public final class DeviceItems {
    /**
     * Indexed by DeviceEvent ordinal, so the nine entries must follow the enum's order; an enum
     * constant without an entry here makes the lookup throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.module_temperature, R.string.module_cleanliness, R.string.module_blast_chilling,
            R.string.module_oil, R.string.module_dishwasher, R.string.module_oven, R.string.module_delivery, R.string.module_waste,
            R.string.module_tasks};
    /**
     * Kept parallel to TITLES: the same ordinal picks the icon, e.g. Oil (ordinal 3) gives
     * module_oil.
     */
    private static final int[] ICONS = {R.drawable.module_temperature, R.drawable.module_cleanliness, R.drawable.module_blast_chilling,
            R.drawable.module_oil, R.drawable.module_dishwasher, R.drawable.module_oven, R.drawable.module_delivery,
            R.drawable.module_waste, R.drawable.module_tasks};

    private DeviceItems() {
    }

    public static int itemId(DeviceEvent event) {
        // Gives the title string resource, e.g. Delivery (ordinal 6) gives module_delivery.
        return TITLES[event.ordinal()];
    }

    public static int itemType(DeviceEvent event) {
        return ICONS[event.ordinal()];
    }

    public static long itemColor(DeviceEvent event, Composer composer) {
        // The event plays no part, so every module resolves to the same button_background colour.
        return ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
    }

    /** A tile across the whole width: the module's icon and title, clicked as one. */
    public static void fullWidthItem(int titleRes, int iconRes, long color, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        // The string is resolved once here and captured by the button's content lambda, which
        // reuses it for the icon and the text.
        String title = StringResources.stringResource(titleRes, composer);
        Buttons.button(onClick, modifier, true, null, null, null, null, null, (kotlin.jvm.functions.Function3) (scope, c, flags) -> {
            IconComposables.icon(PainterResources.load(iconRes, (Composer) c, 0), title, null, 0L, (Composer) c, 0, 4);
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, (Composer) c, 0, 0, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** A tile of the two-column grid; the same tile as across the width. */
    public static void gridItem(int titleRes, int iconRes, long color, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        fullWidthItem(titleRes, iconRes, color, onClick, modifier, composer, changed);
    }
}

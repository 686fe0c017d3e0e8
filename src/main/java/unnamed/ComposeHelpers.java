/*
 * Builds the temperature history screen and turns single samples into display values.
 * HistoryScreen picks the selected place and its samples out of the UI state, builds a top bar
 * with back and refresh, and hands everything to HistorySection inside a scaffold. statusOf
 * compares a sample's value with the limits DataHandler holds for its place, and statusLabel and
 * statusColor map that status to text and colour. formatTime renders a timestamp, and parseColor
 * reads a place colour. HistoryScreen, statusLabel, formatTime and dataHandler read resources or
 * locals through the Composer they are given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The temperature history screen and its helpers: the screen (a top bar with back and refresh over
 * HistorySection), a sample's status against its subcategory's limits with its label and colour,
 * a sample's time and a place's colour.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void HistoryScreen(HistoryUiState state, Function1 onSelect, Function0 onFinish, Function0 onReload, Function0 onBackToList,
            Composer composer, int changed, int defaults) {
        // The group opened here is closed by endGroup(false) at the end of the method.
        composer.startReplaceGroup(-1723125003);
        Object remembered = composer.rememberedValue();
        // The holder is created on the first composition only, and the same instance comes back on
        // later ones.
        if (remembered == EmptyComposerSlot.EMPTY) {
            remembered = new vp3();
            composer.updateRememberedValue(remembered);
        }
        vp3 stateHolder = (vp3) remembered;
        Long selection = state.selection;
        TemperaturePlaceRow place = null;
        // A null selection matches no row, so place stays null, unavailable is false and items
        // stays empty.
        for (TemperaturePlaceRow row : state.places) {
            if (selection != null && row.id == selection) {
                place = row;
                break;
            }
        }
        // A place that the server no longer lists has no history to show.
        boolean unavailable = selection != null && place == null;
        ArrayList items = new ArrayList<>();
        for (DeviceRecord record : state.records) {
            // Records with no place are skipped, and selection is checked for null before it is
            // unboxed for the comparison.
            if (selection != null && record.placeId != null && record.placeId.longValue() == selection) {
                items.add(record);
            }
        }
        // The title is empty while nothing, or a place missing from the list, is selected.
        String title = place != null ? place.name : "";
        String empty = StringResources.stringResource(R.string.history_no_samples, composer);
        Function2 topBar = ComposableLambdas.rememberLambda(1391040528, (Function2) (c, flags) -> {
            Composer bar = (Composer) c;
            TopBars.topAppBar(ComposableLambdas.rememberLambda(-596357583, (Function2) (c2, flags2) -> {
                TextComposables.text(StringResources.stringResource(R.string.menu_temperature_samples, (Composer) c2), null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, 262142);
                return Unit.INSTANCE;
            }, bar), null, ComposableLambdas.rememberLambda(-1840125744, (Function2) (c2, flags2) -> {
                ActionBar.render(onFinish, null, true, null, null, HistoryComposableSingletons.backIcon, (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            }, bar), (Function3) (scope, c2, flags2) -> {
                // The enabled argument is !state.loading, so refresh is passed as disabled while a
                // load is running.
                ActionBar.render(onReload, null, !state.loading, null, null, new ComposableBlock(-1007236771, false,
                        new ThemedLambdaDispatcher((byte) 19)), (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            }, 0.0F, null, null, bar, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        // Every value derived above goes to HistorySection, which renders the body under the top
        // bar.
        ScreenScaffold.layout(null, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1119564470,
                new HistorySection(selection, place, state, unavailable, stateHolder, onBackToList, title, onReload, empty, onSelect, items),
                composer), composer, 0, 0);
        composer.endGroup(false);
    }

    /** A sample against the limits of its subcategory, found by the names the server gave. */
    public static ReadingStatus statusOf(DeviceRecord record, DataHandler dataHandler) {
        // A sample with no value or no place cannot be compared, so it is UNKNOWN rather than
        // NORMAL.
        if (record.value == null || record.placeId == null) {
            return ReadingStatus.UNKNOWN;
        }
        // A null category list for the place also ends in UNKNOWN.
        ArrayList categories = dataHandler.getSampleCategories(record.placeId.intValue());
        if (categories != null) {
            for (Object item : categories) {
                FoodCategory category = (FoodCategory) item;
                // The category name must match exactly through equals, and a category without
                // subcategories is skipped.
                if (!record.category.equals(category.categoryName) || category.subCategories == null) {
                    continue;
                }
                for (Object sub : category.subCategories) {
                    InstantSubcategory subcategory = (InstantSubcategory) sub;
                    if (record.item.equals(subcategory.name)) {
                        double value = record.value;
                        // The limits themselves count as NORMAL: with min 2 and max 8, 1.9 is LOW,
                        // 2 and 8 are NORMAL and 8.1 is HIGH. The first matching subcategory
                        // decides.
                        return value < subcategory.minValue ? ReadingStatus.LOW
                                : value > subcategory.maxValue ? ReadingStatus.HIGH : ReadingStatus.NORMAL;
                    }
                }
            }
        }
        return ReadingStatus.UNKNOWN;
    }

    public static String statusLabel(ReadingStatus status, Composer composer) {
        // Only LOW gets the below-limit text; every other status, NORMAL and UNKNOWN included,
        // gets the above-limit text.
        return StringResources.stringResource(status == ReadingStatus.LOW ? R.string.history_below_limit : R.string.history_above_limit, composer);
    }

    public static long statusColor(ReadingStatus status, Composer composer) {
        // LOW gets the first ARGB value and every other status the second; the composer argument
        // is not read.
        return ColorInterpolator.fromArgb(status == ReadingStatus.LOW ? 0xFF1565C0L : 0xFFC62828L);
    }

    /** The sample's time: minutes ago within the last hour before now, else its date and time. */
    public static String formatTime(long time, long now, Composer composer) {
        // Integer division truncates toward zero: 150000 ms gives 2, 119999 ms gives 1, and a time
        // up to 59999 ms in the future gives 0.
        long minutes = (now - time) / 60000L;
        // Under an hour, a count of 1 uses the singular string, and any other count, 0 included,
        // uses the plural one with the number.
        if (minutes >= 0 && minutes < 60) {
            return minutes == 1 ? StringResources.stringResource(R.string.text_minute_ago, composer)
                    : StringResources.stringResource(R.string.text_minutes_ago, new Object[]{(int) minutes}, composer);
        }
        // Older samples, and those a minute or more in the future, show their date in the default
        // locale and time zone.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** A place's colour as the server gives it ("#RRGGBB"); none, or one that doesn't read, leaves the default. */
    public static long parseColor(String color) {
        try {
            // Masking into a long keeps the ARGB bits without sign extension: 0xFF000000 is
            // negative as an int but becomes 4278190080.
            return ColorInterpolator.fromArgb(Color.parseColor(color) & 0xFFFFFFFFL);
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return LongValue.UNSPECIFIED;
        }
    }

    static DataHandler dataHandler(Composer composer) {
        // The context is read from the composition's locals, so this needs a Composer that is
        // composing.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return DataHandler.Companion.getInstance(context);
    }
}

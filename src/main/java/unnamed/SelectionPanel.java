package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The home screen: the company's name and the date, a tile for each module of the company (a click
 * goes to onSelect), a wait while the data loads, a word when there is no module, the way back
 * online after an offline start (onRetryOnline), the update check (onCheckUpdate, while an update is
 * due and the session is current) and the download's progress.
 */
public final class SelectionPanel {
    private SelectionPanel() {
    }

    public static void show(String title, List items, boolean isLoading, boolean isOffline, boolean online, boolean canInstall,
            boolean showDownloadProgress, int progress, String date, Function0 onRetryOnline, Function0 onCheckUpdate, Function1 onSelect,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1961405624);
        text(title, composer);
        text(date, composer);
        composer.startReplaceGroup(isLoading ? 1 : 0);
        if (isLoading) {
            text(StringResources.stringResource(R.string.splash_loading, composer), composer);
        } else if (items.isEmpty()) {
            text(StringResources.stringResource(R.string.home_no_modules, composer), composer);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(isOffline ? 3 : 2);
        if (isOffline) {
            text(StringResources.stringResource(R.string.home_offline, composer), composer);
            button(onRetryOnline, StringResources.stringResource(R.string.dialog_button_try_again, composer), composer);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(canInstall && online ? 5 : 4);
        if (canInstall && online) {
            button(onCheckUpdate, StringResources.stringResource(R.string.title_update_available, composer), composer);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(showDownloadProgress ? 7 : 6);
        if (showDownloadProgress) {
            text(StringResources.stringResource(R.string.dialog_downloading_update, composer) + " " + progress + " %", composer);
        }
        composer.endGroup(false);
        composer.emitNode(ModifierCompanion.INSTANCE);
        new ContentLambda2((byte) 0, onSelect, items).invoke(new rz(), composer, 0);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    private static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, composer, 0, 0, 0);
    }

    private static void button(Function0 onClick, String label, Composer composer) {
        Buttons.button(onClick, null, true, null, null, null, null, null, (Function3) (scope, c, flags) -> {
            text(label, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}

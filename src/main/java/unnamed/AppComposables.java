/*
 * Builds the temperature screen in Compose. On first composition it remembers the screen's own
 * state in the composer's slots: the comment text, the manual value, whether the manual dialog and
 * the top-bar menu are open, a bottom inset and a height holder. It hands that state, the ui
 * state's limits and current reading, and every callback to DeviceSelectionContent. The top bar
 * and the content are wrapped as remembered lambdas and given to ScreenScaffold.layout. A typed
 * temperature goes to onTemperature and then onRelease, and the menu's one item closes the menu
 * before it opens the samples.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The temperature screen: a top bar (home, the module's title with the selection's path and the
 * date, a menu that opens the temperature samples) over the selection and input box
 * (DeviceSelectionContent) with the screen's device dialogs.
 */
public final class AppComposables {
    private AppComposables() {
    }

    public static void temperatureScreen(TemperatureUiState uiState, boolean locked, String path, String title, Function1 onTemperature,
            Function0 onHold, Function0 onRelease, Function1 onSave, Function1 onUser, Function1 onPlace, Function1 onCategory,
            Function1 onSubcategory, Function1 onDevice, Function0 onBack, Function0 onOpenSamples, boolean noDevicesVisible,
            Function0 onNoDevicesSettings, Function0 onNoDevicesClose, Function0 onNoDevicesManual, boolean notFoundVisible, String deviceName,
            String deviceAddress, Function0 onNotFoundRetry, Function0 onNotFoundManual, Function0 onNotFoundClose,
            boolean connectedElsewhereVisible, Function0 onConnectedElsewhereRetry, Function0 onConnectedElsewhereManual, Composer composer,
            int changed) {
        // The group opened here is closed by endGroup at the end. Every call in between must run
        // on each composition in the same order, because each rememberedValue reads the next slot
        // in the group.
        composer.startReplaceGroup(-2051389413);
        // On first composition the slot is empty, so remember stores a new state holding ""; later
        // compositions get that same state back, so typed text survives recomposition.
        MutableState comment = remember(composer, "");
        MutableState manualValue = remember(composer, "");
        MutableState manualDialogVisible = remember(composer, Boolean.FALSE);
        MutableState menuExpanded = remember(composer, Boolean.FALSE);
        MutableState bottomInset = remember(composer, new f61(0.0F));
        // The height holder is an i53 and not a MutableState, so it is stored in the slot directly
        // rather than through remember, which casts what it finds to MutableState.
        Object rememberedHeight = composer.rememberedValue();
        if (rememberedHeight == EmptyComposerSlot.EMPTY) {
            rememberedHeight = new i53(0);
            composer.updateRememberedValue(rememberedHeight);
        }
        Integer subCategory = uiState.selectedSubCategoryId;
        // Manual input is taken once the place, category and subcategory are chosen.
        boolean selectionComplete = subCategory != null && subCategory != 0;
        Function2 topBar = ComposableLambdas.rememberLambda(-1408723337, (Function2) (c, flags) -> {
            Composer bar = (Composer) c;
            TopBars.topAppBar(ComposableLambdas.rememberLambda(-1257052468, (Function2) (c2, flags2) -> {
                Composer titleComposer = (Composer) c2;
                text(StringResources.stringResource(R.string.module_temperature, titleComposer), titleComposer);
                text(path, titleComposer);
                text(title, titleComposer);
                return Unit.INSTANCE;
            }, bar), null, ComposableLambdas.rememberLambda(1675321870, (Function2) (c2, flags2) -> {
                // The back button and the menu button both receive !locked in the same argument,
                // so locking the screen changes that flag on both at once.
                ActionBar.render(onBack, null, !locked, null, null, new ComposableBlock(-1523089512, false, new ThemedLambdaDispatcher((byte) 27)),
                        (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            }, bar), (Function3) (scope, c2, flags2) -> {
                Composer actions = (Composer) c2;
                ActionBar.render(new ClickHandler(menuExpanded, (byte) 27), null, !locked, null, null,
                        new ComposableBlock(-869219437, false, new ThemedLambdaDispatcher((byte) 28)), actions, 0, 0);
                // The menu's visibility is read from menuExpanded on each composition, so any
                // write to that state recomposes the menu open or shut.
                MenuComponents.render((Boolean) menuExpanded.getValue(), new ClickHandler(menuExpanded, (byte) 28), null, 0L, null, null, null,
                        0L, 0.0F, (Function3) (menuScope, c3, flags3) -> {
                            MenuComponents.renderIcon(new ComposableBlock(-1736520914, false, new ThemedLambdaDispatcher((byte) 29)), () -> {
                                // The menu is closed before onOpenSamples runs, so it is not left
                                // open behind whatever that callback shows.
                                menuExpanded.setValue(Boolean.FALSE);
                                onOpenSamples.invoke();
                                return Unit.INSTANCE;
                            }, null, null, true, null, null, (Composer) c3, 0, 16);
                            return Unit.INSTANCE;
                        }, actions, 0, 0);
                return Unit.INSTANCE;
            }, 0.0F, null, null, bar, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        // The content lambda is remembered under its own key. It gets uiState and, separately, its
        // minT, maxT and currentT, plus selectionComplete and the remembered states, which it can
        // write back to.
        Function3 content = ComposableLambdas.rememberLambda(1190785546, new DeviceSelectionContent(uiState, uiState.minT, uiState.maxT,
                uiState.currentT, null, selectionComplete, onRelease, (Function1) value -> {
                    // A typed temperature ends the hold, as a dismissal does, so the poll may enable saving.
                    onTemperature.invoke(value);
                    onRelease.invoke();
                    return Unit.INSTANCE;
                }, noDevicesVisible, onNoDevicesSettings, onNoDevicesClose,
                onNoDevicesManual, notFoundVisible, deviceName, deviceAddress, onNotFoundRetry, onNotFoundClose, onNotFoundManual,
                connectedElsewhereVisible, onConnectedElsewhereRetry, onConnectedElsewhereManual, comment, onSave, onDevice, onUser, onPlace,
                onCategory, onSubcategory, (i53) rememberedHeight, bottomInset, uiState.isSaving, onHold, manualValue, manualDialogVisible),
                composer);
        ScreenScaffold.layout(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
        composer.endGroup(false);
    }

    /**
     * Returns the state in the next slot and creates it with the initial value only while that
     * slot is still empty. Because slots are positional, calls to this helper must not be made
     * conditional or reordered.
     */
    private static MutableState remember(Composer composer, Object initial) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyComposerSlot.EMPTY) {
            remembered = StateUtils.createCompleted(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    private static void text(String text, Composer composer) {
        // Unlike AlertDialog's helper, this has no null check and passes the text through as
        // given.
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}

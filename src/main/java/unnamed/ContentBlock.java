/*
 * Composes the weighing screen each time Compose calls invoke. It reads the activity's current UI
 * state once and turns each list in it into Choice rows. It then emits the header, the device,
 * category, subcategory, user and reason choices, the weight field and the save button, always in
 * that order. Each choice list sits in its own keyed group. A remembered boolean state, driven by
 * a launched effect, decides whether the no-internet dialog is drawn.
 */
package unnamed;

import android.content.SharedPreferences;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.WeightActivityCompose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The weighing screen's content: the date and the way back, a choice each of scale, category,
 * subcategory, user and reason (shown only when there is something to choose), the weight field and
 * the save button. Choices and the typed weight go through the activity's handlers, which keep them
 * in its state and in the "settings" preferences.
 */
public final class ContentBlock implements Function2 {
    public final WeightActivityCompose activity;
    public final String date;
    public final SharedPreferences preferences;
    public final byte kind;

    public ContentBlock(WeightActivityCompose activity, String date, SharedPreferences preferences, byte kind) {
        this.activity = activity;
        this.date = date;
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed are exactly 2 (e.g. changed = 6, since 6 & 3 = 2), the
        // second argument is false and the composer may skip the body and keep its last output.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        WeightActivityCompose activity = this.activity;
        WeightUiState state = activity.getState();
        text(date, composer);
        // Close and save use the same task class: kind 1 closes here, and kind 0 saves further
        // down.
        button(new WeightSaveTask(activity, (byte) 1), StringResources.stringResource(R.string.button_close, composer), composer);
        ArrayList devices = new ArrayList();
        for (Object device : state.devices) {
            devices.add(new Choice(((ScaleDevice) device).id, ((ScaleDevice) device).nickname));
        }
        // The error text is added, but choices is still called with the empty list so that its
        // group is still emitted.
        if (devices.isEmpty()) {
            text(StringResources.stringResource(R.string.error_no_weight_devices, composer), composer);
        }
        // Only the device list passes longIds = true, so only device handlers receive Long ids.
        // The other lists receive Integer ids.
        choices(1, devices, state.selectedDeviceId, new WeightPreferenceHandler(activity, preferences, (byte) 1), true, composer);
        ArrayList categories = new ArrayList();
        List subCategories = new ArrayList();
        // Subcategories come from the category whose id equals the selected one. With no
        // selection, or no match, the list stays empty and the subcategory group emits no rows. If
        // two categories share the id, the later one wins.
        for (Object item : state.categories) {
            FoodWasteCategory category = (FoodWasteCategory) item;
            categories.add(new Choice(category.id, category.name));
            if (state.selectedCategoryId != null && category.id == state.selectedCategoryId) {
                subCategories = category.subCategories;
            }
        }
        if (categories.isEmpty()) {
            text(StringResources.stringResource(R.string.error_no_food_waste_categories, composer), composer);
        }
        choices(2, categories, state.selectedCategoryId, new WeightPreferenceHandler(activity, preferences, (byte) 2), false, composer);
        ArrayList subs = new ArrayList();
        for (Object item : subCategories) {
            subs.add(new Choice(((FoodWasteSubcategory) item).id, ((FoodWasteSubcategory) item).name));
        }
        choices(3, subs, state.selectedSubCategoryId, new WeightPreferenceHandler(activity, preferences, (byte) 3), false, composer);
        ArrayList users = new ArrayList();
        for (Object item : state.users) {
            users.add(new Choice(((ChannelOption) item).id, ((ChannelOption) item).name));
        }
        // The member heading is shown only when there are users. The user handler is built with
        // kind 0.
        if (!users.isEmpty()) {
            text(StringResources.stringResource(R.string.dialog_select_member, composer), composer);
        }
        choices(4, users, state.selectedUserId, new WeightPreferenceHandler(activity, preferences, (byte) 0), false, composer);
        ArrayList reasons = new ArrayList();
        for (Object item : state.reasons) {
            reasons.add(new Choice(((Reason) item).id, ((Reason) item).reason));
        }
        choices(5, reasons, state.selectedReasonId, new WeightPreferenceHandler(activity, preferences, (byte) 4), false, composer);
        TextFields.outlinedTextField(state.weightText, new WeightInputHandler(activity, (byte) 1), ModifierCompanion.INSTANCE,
                StringResources.stringResource(R.string.hint_weight, composer), composer, 0);
        button(new WeightSaveTask(activity, (byte) 0), StringResources.stringResource(R.string.button_save, composer), composer);
        // A save tried without a network posts a NoNetworkEvent; its notice shows until OK.
        Object noNetwork = composer.rememberedValue();
        if (noNetwork == EmptyComposerSlot.EMPTY) {
            noNetwork = StateUtils.createCompleted(Boolean.FALSE);
            composer.updateRememberedValue(noNetwork);
        }
        MutableState noNetworkState = (MutableState) noNetwork;
        // The effect gets the constant Unit as its key. The state it receives is the same
        // remembered instance the dialog reads below.
        EffectHandler.launchedEffect(new ActivityEffect(activity, noNetworkState, null, (byte) 21), composer, Unit.INSTANCE);
        if ((Boolean) noNetworkState.getValue()) {
            AlertDialog.show(StringResources.stringResource(R.string.dialog_no_internet_title, composer),
                    StringResources.stringResource(R.string.dialog_no_internet_message, composer),
                    StringResources.stringResource(R.string.button_ok, composer), () -> {
                        // Setting the state back to FALSE drops the dialog on the next
                        // recomposition.
                        noNetworkState.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }, null, null, null, null, 0L, 0L, 0L, true, false, null, composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }

    /** One group per list, and one per item keyed by its id, so that lists of other lengths keep the slots in line. */
    private static void choices(int key, ArrayList items, Object selectedId, Function1 onSelect, boolean longIds, Composer composer) {
        // Every startMovableGroup is closed by the endGroup inside the loop, and the outer group
        // by the one after it. Any early exit must keep them balanced.
        composer.startReplaceGroup(key);
        for (Object item : items) {
            Choice choice = (Choice) item;
            composer.startMovableGroup(key, choice.id);
            // The selected id is compared through Number.longValue, so an Integer 3 and a Long 3
            // both match choice.id 3.
            boolean selected = selectedId != null && ((Number) selectedId).longValue() == choice.id;
            // Without longIds the id is narrowed to int. For example, 4294967297L becomes 1.
            Object id = longIds ? (Object) choice.id : (Object) (int) choice.id;
            // Each row's lambda captures its own id, so a click reports that row's id to onSelect.
            Modifier row = Clickables.clickable(ModifierCompanion.INSTANCE, true, null, null, (Function0) () -> onSelect.invoke(id), 0);
            // A selected row is marked by a check-mark prefix on its name.
            TextComposables.text((selected ? "\u2713 " : "") + choice.name, row, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, composer, 0, 0, 0);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    private static void text(String text, Composer composer) {
        TextComposables.text(text, ModifierCompanion.INSTANCE, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, composer, 0, 0, 0);
    }

    private static void button(Function0 onClick, String label, Composer composer) {
        Buttons.button(onClick, ModifierCompanion.INSTANCE, true, null, null, null, null, null,
                (kotlin.jvm.functions.Function3) (scope, c, flags) -> {
                    text(label, (Composer) c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /**
     * Holds every list's id as a long. Narrowing, where needed, happens only when a row is
     * clicked.
     */
    private static final class Choice {
        final long id;
        final String name;

        Choice(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}

/*
 * Setter callback for the weight screen whose kind picks which selection the incoming value sets.
 * Each kind writes the value to the matching field on WeightActivityCompose, saves it in
 * SharedPreferences with apply, which writes to disk asynchronously, and pushes a copy of the
 * current WeightUiState with that value passed in. Kinds 0 to 3 handle user, weight device,
 * category and subcategory; any other kind handles the reason. Every call returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.beltetec.ioliving.ui.WeightActivityCompose;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class WeightPreferenceHandler implements Function1 {
    public final byte kind;
    public final WeightActivityCompose activity;
    public final SharedPreferences preferences;

    @Override
    public final Object invoke(Object obj) {
        Integer selectedSubCategory = null;
        Object match = null;
        Unit result = Unit.INSTANCE;
        SharedPreferences preferences = this.preferences;
        WeightActivityCompose activity = this.activity;
        switch(this.kind) {
            case 0: {
                Integer value = (Integer)obj;
                // Unboxing a null value throws NullPointerException before preferences or state
                // change.
                int userId = activity.userId = value;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("userId", userId);
                editor.apply();
                // Besides the current state, value is the only non-null argument passed to copy.
                activity.setState(WeightUiState.copy(activity.getState(), null, null, null, null, value, null, null, null, null, null, 2031));
                return result;
            }
            case 1: {
                Long value = (Long)obj;
                long deviceId = value;
                activity.weightDeviceId = deviceId;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("weightDeviceId", deviceId);
                editor.apply();
                WeightUiState state = activity.getState();
                Iterator iterator = state.devices.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // Takes the first device whose id equals the new one; no match leaves device
                    // null.
                    if (((ScaleDevice)candidate).id == deviceId) {
                        match = candidate;
                        break;
                    }
                }
                ScaleDevice device = (ScaleDevice)match;
                // An enabled matching device clears the weight text to empty; a disabled or
                // missing device keeps the current text.
                activity.setState(WeightUiState.copy(state, null, null, null, null, null, value, null, null, null,
                        device != null && device.enabled ? "" : state.weightText, 1503));
                return result;
            }
            case 2: {
                Integer value = (Integer)obj;
                int categoryId = value;
                activity.weightCategoryId = categoryId;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("weightCategoryId", categoryId);
                editor.apply();
                WeightUiState state = activity.getState();
                Iterator iterator = state.categories.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((FoodWasteCategory)candidate).id != categoryId);
                // The loop stops on the first category with the new id, or leaves candidate null
                // at the end of the list; a missing category or null subcategory list becomes an
                // empty list.
                FoodWasteCategory category = (FoodWasteCategory)candidate;
                List subcategories;
                if (category != null) {
                    subcategories = category.subCategories;
                } else {
                    subcategories = null;
                }
                if (subcategories == null) {
                    subcategories = EmptyList.INSTANCE;
                }
                // Keep the current subcategory if it belongs to the new category, else take the first one.
                Iterator subIterator = subcategories.iterator();
                Object subCandidate;
                int subId;
                Integer currentSubId;
                do {
                    if (!subIterator.hasNext()) {
                        subCandidate = null;
                        break;
                    }
                    subCandidate = subIterator.next();
                    subId = ((FoodWasteSubcategory)subCandidate).id;
                    currentSubId = state.selectedSubCategoryId;
                } while (currentSubId == null || subId != currentSubId.intValue());
                // A null current subcategory never matches, so the first one is picked. For
                // example, with subcategories 7 and 8, current 8 stays 8, current 3 becomes 7, and
                // an empty list gives null.
                FoodWasteSubcategory subcategory = (FoodWasteSubcategory)subCandidate;
                if (subcategory != null) {
                    selectedSubCategory = subcategory.id;
                } else {
                    FoodWasteSubcategory first = (FoodWasteSubcategory)CollectionsKt.firstOrNull(subcategories);
                    if (first != null) {
                        selectedSubCategory = first.id;
                    }
                }
                activity.setState(WeightUiState.copy(state, null, null, null, null, null, null, value, selectedSubCategory, null, null, 1855));
                // The subcategory is read back through getState after setState, and null is stored
                // and saved as 0.
                Integer storedSubId = activity.getState().selectedSubCategoryId;
                activity.weightSubCategoryId = storedSubId != null ? storedSubId.intValue() : 0;
                SharedPreferences.Editor subEditor = preferences.edit();
                subEditor.putInt("weightSubCategoryId", activity.weightSubCategoryId);
                subEditor.apply();
                return result;
            }
            case 3: {
                Integer value = (Integer)obj;
                // The subcategory is stored directly, with no check against the current category's
                // subcategories.
                int subCategoryId = activity.weightSubCategoryId = value;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("weightSubCategoryId", subCategoryId);
                editor.apply();
                activity.setState(WeightUiState.copy(activity.getState(), null, null, null, null, null, null, null, value, null, null, 1919));
                return result;
            }
            default: {
                Integer value = (Integer)obj;
                int reasonId = activity.reasonId = value;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("reasonId", reasonId);
                editor.apply();
                activity.setState(WeightUiState.copy(activity.getState(), null, null, null, null, null, null, null, null, value, null, 1791));
                return result;
            }
        }
    }

    public WeightPreferenceHandler(WeightActivityCompose activity, SharedPreferences sharedPreferences, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = sharedPreferences;
    }
}

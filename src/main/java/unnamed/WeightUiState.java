/*
 * Immutable UI state for a weight entry form. It holds the lists of users, devices, categories and
 * reasons to choose from, the chosen id for each, and the weight as text. copy builds a changed
 * state and takes a bit mask that keeps selected fields from the old state. isSelectionComplete
 * checks that every required choice refers to an entry in its list. isSelectedDeviceActive checks
 * the chosen device's enabled flag, and parseWeight turns the text into a number in the range 0 to
 * 200. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeightUiState {
    /**
     * Entries are ChannelOption objects, matched by their id.
     */
    public final List users;
    /**
     * Entries are ScaleDevice objects; their id and enabled flag are read.
     */
    public final List devices;
    /**
     * Entries are FoodWasteCategory objects, each holding its own list of subcategories.
     */
    public final List categories;
    public final List reasons;
    /**
     * Each selected id is null when nothing has been chosen.
     */
    public final Integer selectedUserId;
    public final Long selectedDeviceId;
    public final Integer selectedCategoryId;
    public final Integer selectedSubCategoryId;
    public final Integer selectedReasonId;
    /**
     * The raw text the user typed. parseWeight reads it but does not validate it when it is
     * stored.
     */
    public final String weightText;

    public WeightUiState(List users, List devices, List categories, List reasons, Integer selectedUserId, Long selectedDeviceId, Integer selectedCategoryId, Integer selectedSubCategoryId, Integer selectedReasonId, String weightText) {
        // Null checks: a null list throws here, before any field is assigned.
        users.getClass();
        devices.getClass();
        categories.getClass();
        reasons.getClass();
        this.users = users;
        this.devices = devices;
        this.categories = categories;
        this.reasons = reasons;
        this.selectedUserId = selectedUserId;
        this.selectedDeviceId = selectedDeviceId;
        this.selectedCategoryId = selectedCategoryId;
        this.selectedSubCategoryId = selectedSubCategoryId;
        this.selectedReasonId = selectedReasonId;
        this.weightText = weightText;
    }

    /**
     * Default-argument style copy: bit n of i set means the nth field, counting users as bit 0,
     * comes from state, and the argument is ignored. For example, i = 511 sets bits 0 through 8,
     * so only weightText is replaced; i = 0 takes every value from the arguments.
     */
    public static WeightUiState copy(WeightUiState state, List users, List devices, List categories, List reasons, Integer selectedUserId, Long selectedDeviceId, Integer selectedCategoryId, Integer selectedSubCategoryId, Integer selectedReasonId, String weightText, int i) {
        List newUsers = (i & 1) != 0 ? state.users : users;
        List newDevices = (i & 2) != 0 ? state.devices : devices;
        List newCategories = (i & 4) != 0 ? state.categories : categories;
        List newReasons = (i & 8) != 0 ? state.reasons : reasons;
        Integer newUserId = (i & 16) != 0 ? state.selectedUserId : selectedUserId;
        Long newDeviceId = (i & 32) != 0 ? state.selectedDeviceId : selectedDeviceId;
        Integer newCategoryId = (i & 64) != 0 ? state.selectedCategoryId : selectedCategoryId;
        Integer newSubCategoryId = (i & 128) != 0 ? state.selectedSubCategoryId : selectedSubCategoryId;
        Integer newReasonId = (i & 256) != 0 ? state.selectedReasonId : selectedReasonId;
        String newWeightText = (i & 512) != 0 ? state.weightText : weightText;
        // Checks the lists and the text after the merge, so a null argument is allowed only when
        // its bit is set and the old value is used.
        state.getClass();
        state.getClass();
        newUsers.getClass();
        newDevices.getClass();
        newCategories.getClass();
        newReasons.getClass();
        newWeightText.getClass();
        return new WeightUiState(newUsers, newDevices, newCategories, newReasons, newUserId, newDeviceId, newCategoryId, newSubCategoryId, newReasonId, newWeightText);
    }

    /**
     * Returns true only when a device, a category with subcategories, a subcategory and, where
     * lists are non-empty, a user and a reason are all selected and present. Example: devices [5],
     * categories [2 with subcategory 7], selections 5, 2 and 7, no users and no reasons gives
     * true. Changing the selected subcategory to 8 gives false.
     */
    public final boolean isSelectionComplete() {
        List deviceList = this.devices;
        // An empty device list gives false at once, because nothing can be selected.
        if (deviceList == null || !deviceList.isEmpty()) {
            Iterator deviceIterator = deviceList.iterator();
            while (deviceIterator.hasNext()) {
                long deviceId = ((ScaleDevice) deviceIterator.next()).id;
                // Entries with id 0 are skipped, so an id of 0 can never count as selected.
                if (deviceId != 0) {
                    Long selectedDevice = this.selectedDeviceId;
                    if (selectedDevice == null || deviceId != selectedDevice.longValue()) {
                        continue;
                    } else {
                        List categoryList = this.categories;
                        // An empty category list gives false even when a device matches.
                        if (categoryList != null && categoryList.isEmpty()) {
                            return false;
                        }
                        Iterator categoryIterator = categoryList.iterator();
                        while (categoryIterator.hasNext()) {
                            FoodWasteCategory category = (FoodWasteCategory) categoryIterator.next();
                            int categoryId = category.id;
                            // Id 0 is skipped, as for devices.
                            if (categoryId != 0) {
                                Integer selectedCategory = this.selectedCategoryId;
                                if (selectedCategory == null || categoryId != selectedCategory.intValue()) {
                                    continue;
                                }
                                ArrayList<FoodWasteSubcategory> subCategories = category.subCategories;
                                // A selected category with no subcategories is skipped, so it can
                                // never complete the selection.
                                if (subCategories.isEmpty()) {
                                    continue;
                                } else {
                                    for (FoodWasteSubcategory subCategory : subCategories) {
                                        int subCategoryId = subCategory.id;
                                        if (subCategoryId != 0) {
                                            Integer selectedSubCategory = this.selectedSubCategoryId;
                                            if (selectedSubCategory == null || subCategoryId != selectedSubCategory.intValue()) {
                                                continue;
                                            } else {
                                                // The user check applies only when users exist. If
                                                // it runs and no non-zero entry matches
                                                // selectedUserId, the method returns false, with no
                                                // fallback to later categories.
                                                List userList = this.users;
                                                if (!userList.isEmpty()) {
                                                    if (userList.isEmpty()) {
                                                        return false;
                                                    }
                                                    Iterator userIterator = userList.iterator();
                                                    while (true) {
                                                        if (!userIterator.hasNext()) {
                                                            return false;
                                                        }
                                                        int userId = ((ChannelOption) userIterator.next()).id;
                                                        if (userId != 0) {
                                                            Integer selectedUser = this.selectedUserId;
                                                            if (selectedUser == null || userId != selectedUser.intValue()) {
                                                                continue;
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                                List reasonList = this.reasons;
                                                // Reasons are optional: an empty list completes the
                                                // selection once the user check has passed.
                                                if (reasonList.isEmpty()) {
                                                    return true;
                                                }
                                                if (reasonList.isEmpty()) {
                                                    return false;
                                                }
                                                Iterator reasonIterator = reasonList.iterator();
                                                while (reasonIterator.hasNext()) {
                                                    int reasonId = ((Reason) reasonIterator.next()).id;
                                                    if (reasonId != 0) {
                                                        Integer selectedReason = this.selectedReasonId;
                                                        if (selectedReason == null || reasonId != selectedReason.intValue()) {
                                                            continue;
                                                        }
                                                        return true;
                                                    }
                                                }
                                                // Reasons exist but none matches the selection, so
                                                // the state is not complete.
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the selected device matched but no category and subcategory
                        // pair matched.
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the enabled flag of the first device whose id equals selectedDeviceId. A null
     * selection or an id not in the list gives false. Unlike isSelectionComplete, a device with id
     * 0 can match here.
     */
    public final boolean isSelectedDeviceActive() {
        Object found;
        Iterator iterator = this.devices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            long id = ((ScaleDevice) found).id;
            Long selected = this.selectedDeviceId;
            // A null selection matches nothing, so the loop ends with found set to null.
            if (selected != null && id == selected.longValue()) {
                break;
            }
        }
        ScaleDevice deviceEntry = (ScaleDevice) found;
        return deviceEntry != null && deviceEntry.enabled;
    }

    /**
     * Parses weightText and returns the value only if it lies in [0, 200]. For example, "12.5"
     * gives 12.5, while "-1", "250" and text that is not a number give null.
     */
    public final Double parseWeight() {
        Double weight = StringsKt.toDoubleOrNull(this.weightText);
        if (weight != null) {
            double doubleValue = weight.doubleValue();
            // The magnitude check rejects infinities. NaN fails every comparison, so it is
            // rejected too.
            if (Math.abs(doubleValue) <= Double.MAX_VALUE && 0.0d <= doubleValue && doubleValue <= 200.0d) {
                return weight;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightUiState)) {
            return false;
        }
        WeightUiState other = (WeightUiState) obj;
        // Compares every field; the lists are compared with their own equals, so element order
        // matters.
        return Intrinsics.areEqual(this.users, other.users) && Intrinsics.areEqual(this.devices, other.devices) && Intrinsics.areEqual(this.categories, other.categories) && Intrinsics.areEqual(this.reasons, other.reasons) && Intrinsics.areEqual(this.selectedUserId, other.selectedUserId) && Intrinsics.areEqual(this.selectedDeviceId, other.selectedDeviceId) && Intrinsics.areEqual(this.selectedCategoryId, other.selectedCategoryId) && Intrinsics.areEqual(this.selectedSubCategoryId, other.selectedSubCategoryId) && Intrinsics.areEqual(this.selectedReasonId, other.selectedReasonId) && this.weightText.equals(other.weightText);
    }

    @Override
    public final int hashCode() {
        // Folds the four lists in field order with multiplier 31, then adds each nullable id,
        // using 0 for null, and finally the text.
        int hash = ListHashing.hashList(this.reasons, ListHashing.hashList(this.categories, ListHashing.hashList(this.devices, this.users.hashCode() * 31, 31), 31), 31);
        Integer userId = this.selectedUserId;
        int hash1 = (hash + (userId == null ? 0 : userId.hashCode())) * 31;
        Long deviceId = this.selectedDeviceId;
        int hash2 = (hash1 + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        Integer categoryId = this.selectedCategoryId;
        int hash3 = (hash2 + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Integer subCategoryId = this.selectedSubCategoryId;
        int hash4 = (hash3 + (subCategoryId == null ? 0 : subCategoryId.hashCode())) * 31;
        Integer reasonId = this.selectedReasonId;
        return HashHelpers.hashString((hash4 + (reasonId != null ? reasonId.hashCode() : 0)) * 31, this.weightText, 31);
    }

    @Override
    public final String toString() {
        // Always prints errorText=null; there is no errorText field.
        return "WeightUiState(users=" + this.users + ", devices=" + this.devices + ", categories=" + this.categories + ", reasons=" + this.reasons + ", selectedUserId=" + this.selectedUserId + ", selectedDeviceId=" + this.selectedDeviceId + ", selectedCategoryId=" + this.selectedCategoryId + ", selectedSubCategoryId=" + this.selectedSubCategoryId + ", selectedReasonId=" + this.selectedReasonId + ", weightText=" + this.weightText + ", errorText=null)";
    }
}

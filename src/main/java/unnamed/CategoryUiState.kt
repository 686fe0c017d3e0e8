package unnamed

import com.beltetec.ioliving.instant.R

/**
 * What the cleanliness screen shows: its step (status, with the words of a status change in key),
 * the Lumitesters found, the place, category, subcategory and person to choose from and the chosen
 * ones (ids, with the subcategory's RLU limits as text), the reading (typed by hand in manualInput)
 * and the result to save, the bond dialog, the save form and the messages to show once.
 */
data class CategoryUiState(
    @JvmField val status: LoadTrigger,
    @JvmField val key: String,
    @JvmField val forceRefresh: Boolean,
    @JvmField val allowCache: Boolean,
    @JvmField val useNetwork: Boolean,
    @JvmField val ignoreErrors: Boolean,
    @JvmField val tag: String,
    @JvmField val devices: List<SelectedItem>,
    @JvmField val samplePlaces: List<CategoryItem>,
    @JvmField val categories: List<CategoryItem>,
    @JvmField val subCategories: List<CategoryEntry>,
    @JvmField val users: List<CategoryItem>,
    @JvmField val selectedDeviceIndex: Int,
    @JvmField val userId: Int?,
    @JvmField val samplePlaceId: Int?,
    @JvmField val categoryId: Int?,
    @JvmField val subCategoryId: Int?,
    @JvmField val minLimit: String,
    @JvmField val maxLimit: String,
    @JvmField val manualInput: Boolean,
    @JvmField val valueText: String,
    @JvmField val settingsFilter: SettingsFilter?,
    @JvmField val verbose: Boolean,
    @JvmField val strict: Boolean,
    @JvmField val bonded: Boolean,
    @JvmField val saveTitle: String,
    @JvmField val messageRes: Int?,
    @JvmField val bondDialogVisible: Boolean,
    @JvmField val errorRes: Int?,
    @JvmField val saveDialogVisible: Boolean,
) {
    /** A word that goes with the step itself: the Lumitester had no swab in it. */
    @JvmField
    val infoRes: Int? = if (status == LoadTrigger.SAMPLE_MISSING) R.string.cleanliness_sample_missing else null

    companion object {
        /** copy as compiled code calls it: a value is taken from state wherever its bit in mask is set. */
        @JvmStatic
        fun copyWith(
            state: CategoryUiState, status: LoadTrigger?, key: String?, forceRefresh: Boolean, allowCache: Boolean,
            useNetwork: Boolean, ignoreErrors: Boolean, tag: String?, devices: List<SelectedItem>?,
            samplePlaces: List<CategoryItem>?, categories: List<CategoryItem>?, subCategories: List<CategoryEntry>?,
            users: List<CategoryItem>?, selectedDeviceIndex: Int, userId: Int?, samplePlaceId: Int?, categoryId: Int?,
            subCategoryId: Int?, minLimit: String?, maxLimit: String?, manualInput: Boolean, valueText: String?,
            settingsFilter: SettingsFilter?, verbose: Boolean, strict: Boolean, bonded: Boolean, saveTitle: String?,
            messageRes: Int?, bondDialogVisible: Boolean, errorRes: Int?, saveDialogVisible: Boolean, mask: Int,
        ): CategoryUiState {
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            return CategoryUiState(
                if (kept(0)) state.status else status!!,
                if (kept(1)) state.key else key!!,
                if (kept(2)) state.forceRefresh else forceRefresh,
                if (kept(3)) state.allowCache else allowCache,
                if (kept(4)) state.useNetwork else useNetwork,
                if (kept(5)) state.ignoreErrors else ignoreErrors,
                if (kept(6)) state.tag else tag!!,
                if (kept(7)) state.devices else devices!!,
                if (kept(8)) state.samplePlaces else samplePlaces!!,
                if (kept(9)) state.categories else categories!!,
                if (kept(10)) state.subCategories else subCategories!!,
                if (kept(11)) state.users else users!!,
                if (kept(12)) state.selectedDeviceIndex else selectedDeviceIndex,
                if (kept(13)) state.userId else userId,
                if (kept(14)) state.samplePlaceId else samplePlaceId,
                if (kept(15)) state.categoryId else categoryId,
                if (kept(16)) state.subCategoryId else subCategoryId,
                if (kept(17)) state.minLimit else minLimit!!,
                if (kept(18)) state.maxLimit else maxLimit!!,
                if (kept(19)) state.manualInput else manualInput,
                if (kept(20)) state.valueText else valueText!!,
                if (kept(21)) state.settingsFilter else settingsFilter,
                if (kept(22)) state.verbose else verbose,
                if (kept(23)) state.strict else strict,
                if (kept(24)) state.bonded else bonded,
                if (kept(25)) state.saveTitle else saveTitle!!,
                if (kept(26)) state.messageRes else messageRes,
                if (kept(27)) state.bondDialogVisible else bondDialogVisible,
                if (kept(28)) state.errorRes else errorRes,
                if (kept(29)) state.saveDialogVisible else saveDialogVisible,
            )
        }
    }
}

/*
 * Keeps one CategoryUiState flow for a screen where a sample place, a category and a subcategory
 * are chosen, alongside people, devices and a typed or measured reading. start lists the places
 * via availableGroups, flags confirmationState when there are none, and launches loadCategories if
 * the stored place is still offered. loadCategories may in turn call loadSubcategories to restore
 * the stored subcategory. Both loaders read from the DataHandler, log an ErrorReporter entry when
 * a category has no subcategories, and emit a copy of the state in which an old selection survives
 * only if its id is still listed. The remaining setters copy the state either directly or inside
 * viewModelScope.
 */
package unnamed

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CategoryListViewModel(
    private val application: Application,
    private val repository: DataHandler
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(CategoryUiState(
        LoadTrigger.START, "", true, false, true, false, "",
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        0, null, null, null, null, "", "", false, "", null,
        true, true, false, "", null, false, null, false
    ))
    @JvmField val uiState = _uiState
    
    /**
     * start sets this to true when no place has any category with subcategories; statusFlow is its
     * read-only view.
     */
    @JvmField val confirmationState = MutableStateFlow(false)
    @JvmField val statusFlow = confirmationState.asStateFlow()

    /**
     * recipeId is the place id that start passes in. Each category costs one findSubcategories
     * call, so the repository is queried once per category.
     */
    suspend fun loadCategories(recipeId: Int, selectedCategoryId: Int?, selectedSubcategoryId: Int?, autoSelect: Boolean) {
        val mainCategories = (repository.getSampleCategories(recipeId) as List<FoodCategory>?) ?: emptyList()
        
        // Only categories that have at least one subcategory are kept
        val filteredCategories = mainCategories.filter { category ->
            val subcategories = repository.findSubcategories(category.categoryId) ?: emptyList<Any>()
            // Error 2002 records which category was dropped for having no subcategories.
            if (subcategories.isEmpty()) {
                ErrorReporter.logError(
                    application,
                    2002,
                    LogSource.APP,
                    null, "categoryId=${category.categoryId}", null, 40
                )
            }
            subcategories.isNotEmpty()
        }
        
        val categoryItems = filteredCategories.map { category ->
            CategoryItem(category.categoryId, category.categoryName)
        }
        
        // A stored id survives only if it passed the filter; for example, with autoSelect true,
        // selected 7 and items [3, 7], the result is 7, but if category 7 had no subcategories,
        // the result is null.
        val finalCategoryId = when {
            !autoSelect -> null
            selectedCategoryId == null -> null
            else -> categoryItems.find { it.id == selectedCategoryId }?.id
        }
        
        // The subcategory list and pick are cleared here, so a subcategory from the previous
        // category never stays on screen.
        _uiState.emit(_uiState.value.copy(
            categories = categoryItems,
            subCategories = emptyList(),
            categoryId = finalCategoryId,
            subCategoryId = null
        ))
        
        // The subcategory is auto-selected only when a stored subcategory id was given.
        if (finalCategoryId != null) {
            loadSubcategories(
                finalCategoryId, 
                selectedSubcategoryId, 
                selectedSubcategoryId != null
            )
        }
    }

    /**
     * Places of type 2 are kept only if at least one of their categories has subcategories, which
     * costs one repository call per place and per category.
     */
    fun availableGroups(): ArrayList<CategoryItem> {
        val groups = repository.getSamplePlacesByType(2)
        // A group is offered only if one of its categories has subcategories
        val nonEmptyGroups = groups.filter { group ->
            val categories = (repository.getSampleCategories(group.id) as List<FoodCategory>?) ?: emptyList()
            categories.any { category ->
                (repository.findSubcategories(category.categoryId) ?: emptyList<Any>()).isNotEmpty()
            }
        }
        return nonEmptyGroups.mapTo(ArrayList(nonEmptyGroups.size)) { group ->
            CategoryItem(group.id, group.name)
        }
    }

    suspend fun loadSubcategories(
        categoryId: Int,
        subcategoryId: Int?,
        autoSelect: Boolean
    ) {
        // A null result from the repository is treated as an empty list.
        val subcategories = ((repository.findSubcategories(categoryId) as List<InstantSubcategory>?) ?: emptyList()).map { subcategory ->
            CategoryEntry(subcategory.id, subcategory.name, subcategory.minLimit, subcategory.maxLimit)
        }
        if (subcategories.isEmpty()) {
            // Error 2003 is logged for the chosen category even though loadCategories should
            // already have filtered empty ones out.
            ErrorReporter.logError(
                application,
                2003,
                LogSource.APP,
                null, "categoryId=${categoryId}", null, 40
            )
        }
        
        val finalSubcategoryId = when {
            !autoSelect -> null
            subcategoryId == null -> null
            else -> subcategories.find { it.id == subcategoryId }?.id
        }
        
        // With no pick, selected is null and both limit fields become empty strings.
        val selected = subcategories.find { it.id == finalSubcategoryId }
        
        // The copy starts from the state at this moment, so changes emitted by loadCategories just
        // before are kept.
        val result = _uiState.value.copy(
            subCategories = subcategories,
            subCategoryId = finalSubcategoryId,
            minLimit = selected?.minLimit?.toString() ?: "",
            maxLimit = selected?.maxLimit?.toString() ?: ""
        )
        
        _uiState.emit(result)
    }
    
    fun updateCategories(categories: List<FoodCategory>) {
        val currentState = _uiState.value
        // The state is captured before launching, so the coroutine re-emits the snapshot taken at
        // call time, even if the state changed in between.
        viewModelScope.launch {
            handleCategoriesUpdate(currentState, categories)
        }
    }
    
    /** The Lumitesters found so far; the one picked stays picked while it is still in the list. */
    fun setDevices(devices: List<SelectedItem>) {
        val currentState = _uiState.value
        // Keeps the picked device by identity; for example, if B was at index 1 and the new list
        // is [C, B], the index stays 1. If B is gone, indexOf gives -1 and maxOf turns it into 0.
        val picked = currentState.devices.getOrNull(currentState.selectedDeviceIndex)
        _uiState.value = currentState.copy(devices = devices, selectedDeviceIndex = maxOf(devices.indexOf(picked), 0))
    }

    fun showError(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The screen's start: the places to choose (none at all asks for the configuration), the
     * people, and the stored place, category and subcategory where they still exist.
     */
    fun start(placeId: Int, categoryId: Int, subcategoryId: Int, users: List<CategoryItem>, userId: Int) {
        val places = availableGroups()
        confirmationState.value = places.isEmpty()
        // The stored place and user ids are kept only if they appear in the new lists; otherwise
        // they become null.
        val place = places.find { it.id == placeId }?.id
        _uiState.value = _uiState.value.copy(samplePlaces = places, samplePlaceId = place, users = users,
            userId = users.find { it.id == userId }?.id)
        if (place != null) {
            viewModelScope.launch {
                loadCategories(place, categoryId, subcategoryId, true)
            }
        }
    }

    /** The reading is typed in by hand from here. */
    fun startManualInput() {
        // Clears any earlier reading and its comparison, so no stale result shows while typing.
        _uiState.value = _uiState.value.copy(manualInput = true, valueText = "", settingsFilter = null)
    }

    /** The Lumitester's reading, measured against the chosen subcategory's maximum. */
    fun showReading(rlu: Int) {
        val state = _uiState.value
        // The maximum is null when no subcategory is chosen or the chosen one is no longer listed.
        val maximum = state.subCategories.find { it.id == state.subCategoryId }?.maxLimit
        _uiState.value = state.copy(manualInput = false, valueText = rlu.toString(), settingsFilter = SettingsFilter(rlu, maximum))
    }

    fun updateQuery(query: String) {
        val currentState = _uiState.value
        viewModelScope.launch {
            // Like the other launch helpers, this works from the state as it was when the call was
            // made.
            handleQueryUpdate(currentState, query)
        }
    }
    
    fun selectItem(item: SelectedItem) {
        val currentState = _uiState.value
        viewModelScope.launch {
            handleItemSelection(currentState, item)
        }
    }
    
    private suspend fun handleCategoriesUpdate(
        currentState: CategoryUiState,
        categories: List<FoodCategory>
    ) {
        _uiState.emit(currentState)
    }
    
    private suspend fun handleQueryUpdate(
        currentState: CategoryUiState,
        query: String
    ) {
        _uiState.emit(currentState)
    }
    
    /**
     * For example, devices [A, B, C] with item B become [B, A, C] with index 0; minus removes only
     * the first B.
     */
    private suspend fun handleItemSelection(
        currentState: CategoryUiState,
        item: SelectedItem
    ) {
        // The Lumitester to bond goes first in the list, picked, with the bond dialog open.
        _uiState.emit(currentState.copy(devices = listOf(item) + (currentState.devices - item), selectedDeviceIndex = 0, bondDialogVisible = true))
    }

    
    companion object {
        /**
         * Snapshots the state and always passes loading as true to handleLoad; the other flags
         * default to false and extraPayload to an empty string.
         */
        fun startLoad(
            viewModel: CategoryListViewModel,
            trigger: LoadTrigger,
            input: String,
            inVacation: Boolean = false,
            preserveScroll: Boolean = false,
            inNetworkDietMode: Boolean = false,
            extraPayload: String = "",
            inIsSubcategory: Boolean = false,
            bulkInsertion: Boolean = false
        ) {
            val currentState = viewModel.uiState.value
            
            viewModel.viewModelScope.launch {
                handleLoad(
                    viewModel,
                    currentState,
                    trigger,
                    input,
                    inVacation,
                    preserveScroll,
                    true,
                    inNetworkDietMode,
                    extraPayload,
                    inIsSubcategory,
                    bulkInsertion
                )
            }
        }
        
        private suspend fun handleLoad(
            viewModel: CategoryListViewModel,
            currentState: CategoryUiState,
            trigger: LoadTrigger,
            input: String,
            inVacation: Boolean,
            preserveScroll: Boolean,
            loading: Boolean,
            inNetworkDietMode: Boolean,
            extraPayload: String,
            inIsSubcategory: Boolean,
            bulkInsertion: Boolean
        ) {
            // The request runs within viewModelScope, so it ends when the ViewModel is cleared.
            RequestCoroutine(viewModel, currentState, trigger, input, inVacation, preserveScroll, loading, inNetworkDietMode, extraPayload, inIsSubcategory, bulkInsertion).invoke(viewModel.viewModelScope)
        }
    }
}

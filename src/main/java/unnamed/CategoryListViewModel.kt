package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds category and subcategory selection in one StateFlow. Every update copies the current
 * value, so fields that an update does not name keep their previous values.
 */
class CategoryListViewModel(
    application: Application,
    private val repository: DataHandler
) : AppViewModel(application) {

    private val _uiState = MutableStateFlow(CategoryUiState(
        LoadTrigger.START, "", true, false, true, false, "",
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        0, null, null, null, null, "", "", false, "", null,
        true, true, false, "", null, false, null, false
    ))
    val uiState = _uiState
    
    private val _isLoading = MutableStateFlow(false)
    val loadingState = FlowValueWrapper(_isLoading)

    /**
     * A null result from the repository counts as an empty list. The subcategory list and
     * selection are always cleared here. They are reloaded only when a category ends up selected.
     */
    suspend fun loadCategories(recipeId: Int, selectedCategoryId: Int?, selectedSubcategoryId: Int?, autoSelect: Boolean) {
        val mainCategories = repository.getSampleCategories(recipeId) ?: emptyList()
        
        // Only categories that have at least one subcategory are kept
        val filteredCategories = mainCategories.filter { category ->
            val subcategories = repository.findSubcategories(category.categoryId) ?: emptyList()
            if (subcategories.isEmpty()) {
                ErrorReporter.logError(
                    application,
                    2002,
                    LogSource.APP,
                    details = "categoryId=${category.categoryId}"
                )
            }
            subcategories.isNotEmpty()
        }
        
        val categoryItems = filteredCategories.map { category ->
            CategoryItem(category.categoryId, category.categoryName)
        }
        
        // An id that is missing from the filtered list yields null, so a category without
        // subcategories is never selected.
        val finalCategoryId = when {
            !autoSelect -> null
            selectedCategoryId == null -> null
            else -> categoryItems.find { it.id == selectedCategoryId }?.id
        }
        
        // This must be emitted before loadSubcategories runs. That method copies _uiState.value,
        // so the new category list carries into its result.
        _uiState.emit(_uiState.value.copy(
            categories = categoryItems,
            updatedSubcategories = emptyList(),
            selectedCategoryId = finalCategoryId,
            subcategoryId = null
        ))
        
        if (finalCategoryId != null) {
            // The subcategory is auto-selected only when the caller passed one.
            loadSubcategories(
                finalCategoryId, 
                selectedSubcategoryId, 
                selectedSubcategoryId != null
            )
        }
    }

    /**
     * Every group, and every category in it, costs repository lookups on the calling thread. The
     * list is presized to the number of kept groups.
     */
    fun availableGroups(): ArrayList<CategoryItem> {
        val groups = repository.findGroups(2)
        // A group is offered only if one of its categories has subcategories
        val nonEmptyGroups = groups.filter { group ->
            val categories = repository.getSampleCategories(group.groupId) ?: emptyList()
            categories.any { category ->
                (repository.findSubcategories(category.categoryId) ?: emptyList()).isNotEmpty()
            }
        }
        return nonEmptyGroups.mapTo(ArrayList(nonEmptyGroups.size)) { group ->
            CategoryItem(group.groupId, group.groupName)
        }
    }

    suspend fun loadSubcategories(
        categoryId: Int,
        subcategoryId: Int?,
        autoSelect: Boolean
    ) {
        // The list is always replaced, even when it is empty. An empty result is logged but still
        // emitted, which clears the selection.
        val subcategories = (repository.findSubcategories(categoryId) ?: emptyList()).map { subcategory ->
            SubcategoryItem(subcategory.subcategoryId, subcategory.subcategoryName, subcategory.code, subcategory.sortOrder)
        }
        if (subcategories.isEmpty()) {
            ErrorReporter.logError(
                application,
                2003,
                LogSource.APP,
                details = "categoryId=${categoryId}"
            )
        }
        
        val finalSubcategoryId = when {
            !autoSelect -> null
            subcategoryId == null -> null
            else -> subcategories.find { it.id == subcategoryId }?.id
        }
        
        // A null finalSubcategoryId matches nothing, so the name and sort order below fall back to
        // "".
        val selected = subcategories.find { it.id == finalSubcategoryId }
        
        val result = _uiState.value.copy(
            updatedSubcategories = subcategories,
            subcategoryId = finalSubcategoryId,
            subcategoryName = selected?.code?.toString() ?: "",
            updatedSubcategoryStrOrdId = selected?.sortOrder?.toString() ?: ""
        )
        
        _uiState.emit(result)
    }
    
    fun updateCategories(categories: List<FoodCategory>) {
        // The state is captured on the caller's thread before launching. The handler then works
        // from the state at call time, and an emission made in between is overwritten.
        val currentState = _uiState.value
        viewModelScope.launch {
            handleCategoriesUpdate(currentState, categories)
        }
    }
    
    fun updateQuery(query: String) {
        val currentState = _uiState.value
        viewModelScope.launch {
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
    
    private suspend fun handleItemSelection(
        currentState: CategoryUiState,
        item: SelectedItem
    ) {
        _uiState.emit(currentState)
    }

    
    companion object {
        /**
         * The same snapshot rule as updateQuery applies here. loading is always passed as true.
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
            viewModel._uiState.emit(currentState)
        }
    }
}

package unnamed;

/**
 * This is a helper class to resolve the index of an item from its last known index and its key.
 */
public abstract class IndexResolver {

    /**
     * Resolves the index of an item given its [currentIndex] and [currentKey]
     * 1. If the key represents a specific item, then it returns the current index if it matches the item at it
     * or a new index if it's found in the itemProvider.
     * 2. If it's not found in the items, [currentIndex] is returned.
     * 3. If the key is null, then it will use the [currentIndex] as is.
     * 4. When [itemProvider] is empty, [currentIndex] will be returned.
     */
    public static final int resolveIndex(int currentIndex, LazyListItemProvider itemProvider, Object currentKey) {
        if (currentKey == null || itemProvider.getItemCount() == 0) {
            return currentIndex;
        }

        if (currentIndex < itemProvider.getItemCount() && currentKey.equals(itemProvider.getKey(currentIndex))) {
            return currentIndex;
        }
        int keyIndex = itemProvider.pinnedItems.f(currentKey);

        if (keyIndex != -1) {
            return keyIndex;
        }

        return currentIndex;
    }
}

/*
 * Holds a subcategory's id, name and optional RLU limits as a value. equals and hashCode cover all
 * four fields, and a null limit equals only another null limit.
 */
package unnamed;

import java.util.Objects;

/** A cleanliness subcategory to choose: its id, name and RLU limits (null when the server gives none). */
public final class CategoryEntry {
    public final int id;
    public final String name;
    public final Integer minLimit;
    public final Integer maxLimit;

    public CategoryEntry(int id, String name, Integer minLimit, Integer maxLimit) {
        this.id = id;
        this.name = name;
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
    }

    @Override
    public boolean equals(Object other) {
        // Two entries with the same id but different names or limits are not equal.
        return other instanceof CategoryEntry && id == ((CategoryEntry) other).id && Objects.equals(name, ((CategoryEntry) other).name)
                && Objects.equals(minLimit, ((CategoryEntry) other).minLimit) && Objects.equals(maxLimit, ((CategoryEntry) other).maxLimit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, minLimit, maxLimit);
    }
}

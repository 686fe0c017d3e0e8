package unnamed;

import java.util.Objects;

/** One choice of a selection list (user, place, category, subcategory): its id and name. */
public final class CategoryItem {
    public final int id;
    public final String name;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CategoryItem && id == ((CategoryItem) other).id && Objects.equals(name, ((CategoryItem) other).name);
    }

    @Override
    public int hashCode() {
        return id * 31 + Objects.hashCode(name);
    }
}

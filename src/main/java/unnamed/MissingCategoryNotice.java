package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A sample the server refused because its category is gone, kept to tell the user. owner is a
 * hash of the account's owner.
 */
@Entity(tableName = "missing_category_notice")
public final class MissingCategoryNotice {
    @PrimaryKey
    @NonNull
    public final String id;
    @NonNull
    public final String owner;
    public final int categoryId;
    @NonNull
    public final String item;
    public final long timestamp;

    public MissingCategoryNotice(String id, String owner, int categoryId, String item, long timestamp) {
        this.id = id;
        this.owner = owner;
        this.categoryId = categoryId;
        this.item = item;
        this.timestamp = timestamp;
    }
}

/*
 * Reads and writes rows of missing_category_notice through Room. insert writes one notice,
 * getNotices returns one owner's notices sorted by timestamp and then id, delete removes the
 * listed ids that belong to that owner, and clear empties the table. Both insert and getNotices
 * block the calling thread until the database work ends.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of samples refused for a missing category (missing_category_notice).
 */
public final class CategoryNoticeDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter<MissingCategoryNotice> writer;

    public CategoryNoticeDao(RoomDatabase db) {
        this.db = db;
        this.writer = new EntityInsertAdapter<MissingCategoryNotice>() {
            @Override
            protected String createQuery() {
                // OR ABORT makes the insert fail on a constraint conflict instead of replacing or
                // skipping the row.
                return "INSERT OR ABORT INTO `missing_category_notice` (`id`,`owner`,`categoryId`,`item`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, MissingCategoryNotice notice) {
                // Bind positions are 1-based and follow the column order in the query above.
                stmt.bindText(1, notice.id);
                stmt.bindText(2, notice.owner);
                stmt.bindLong(3, notice.categoryId);
                stmt.bindText(4, notice.item);
                stmt.bindLong(5, notice.timestamp);
            }
        };
    }

    public void insert(MissingCategoryNotice notice) {
        // Not read-only and inside a transaction, since this call writes.
        DBUtil.performBlocking(db, false, true, connection -> {
            writer.insert(connection, notice);
            return null;
        });
    }

    /**
     * The owner's notices, oldest first.
     */
    public List<MissingCategoryNotice> getNotices(String owner) {
        // Read-only and without a transaction, and the whole list is built before it returns. An
        // owner with no rows gives an empty list.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM missing_category_notice WHERE owner = ? ORDER BY timestamp, id");
            try {
                stmt.bindText(1, owner);
                // Column positions are looked up by name rather than taken from the SELECT *
                // order. A missing column throws.
                int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                int ownerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "owner");
                int categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "categoryId");
                int item = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "item");
                int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
                List<MissingCategoryNotice> notices = new ArrayList<>();
                while (stmt.step()) {
                    // categoryId is read as a long and narrowed to int.
                    notices.add(new MissingCategoryNotice(stmt.getText(id), stmt.getText(ownerColumn), (int) stmt.getLong(categoryId), stmt.getText(item), stmt.getLong(timestamp)));
                }
                return notices;
            } finally {
                // Closing in finally frees the statement even when a read throws.
                stmt.close();
            }
        });
    }

    /**
     * Deletes the notices shown to the user, only those of this owner.
     */
    public void delete(String owner, List<String> ids) {
        // One placeholder is added per id, so the ids are bound and not written into the SQL. For
        // example, three ids give IN (?,?,?).
        StringBuilder builder = new StringBuilder("DELETE FROM missing_category_notice WHERE owner = ? AND id IN (");
        for (int i = 0; i < ids.size(); i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        List<String> arguments = new ArrayList<>(ids);
        // owner goes to the front to fill the first ?, the one in the WHERE owner clause, and the
        // ids follow in list order.
        arguments.add(0, owner);
        TemperatureDao.execute(db, builder.append(")").toString(), arguments.toArray());
    }

    public void clear() {
        TemperatureDao.execute(db, "DELETE FROM missing_category_notice");
    }
}

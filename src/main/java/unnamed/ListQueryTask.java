package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A write over one connection whose query takes the owner first and then one placeholder per id of
 * the list, as DispatchTask3 builds it. Kind 11: the owner's missing-category notices with those ids
 * are deleted.
 */
public final class ListQueryTask implements Function1 {
    public final String query;
    public final String owner;
    public final List ids;
    public final byte kind;

    public ListQueryTask(String query, String owner, List ids, byte kind) {
        this.query = query;
        this.owner = owner;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement stmt = ((SQLiteConnection) connection).prepare(query);
        try {
            stmt.bindText(1, owner);
            int index = 2;
            for (Object id : ids) {
                stmt.bindText(index++, (String) id);
            }
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }
}

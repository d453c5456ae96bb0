package y3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insertion adapter for the generated DAO code: b() gives the INSERT statement and
 * k() binds one entity to it.
 */
public abstract class j<T> extends EntityInsertionAdapter<T> {

    public j(RoomDatabase database) {
        super(database);
    }

    /**
     * The INSERT statement with one placeholder per column.
     */
    public abstract String b();

    /**
     * Binds the entity's values to the statement.
     */
    public abstract void k(E3.j statement, T entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        k(new E3.j(statement), entity);
    }
}

package app.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sqlite.SupportSqliteStatement;

/**
 * Room's insertion adapter for the generated DAO code, whose bind takes the statement under the
 * short names of SupportSqliteStatement.
 */
public abstract class SharedStatement<T> extends EntityInsertionAdapter<T> {

    public SharedStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the entity's values to the INSERT statement.
     */
    public abstract void bind(SupportSqliteStatement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new SupportSqliteStatement(statement), entity);
    }
}

package motion;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sqlite.SupportSqliteStatement;

/**
 * A write statement that is compiled once and shared between calls, under the short names that
 * the generated DAO code uses: a() takes the statement, i() hands it back for the next caller.
 */
public abstract class DeleteQueryHolder extends SharedSQLiteStatement {

    public DeleteQueryHolder(RoomDatabase database) {
        super(database);
    }

    /**
     * The shared statement, with its earlier bindings still in place until they are overwritten.
     */
    public final SupportSqliteStatement a() {
        return new SupportSqliteStatement(acquire());
    }

    /**
     * Hands back a statement taken with a().
     */
    public final void i(SupportSqliteStatement statement) {
        release(statement.statement);
    }

    /**
     * Hands back a statement taken with a(), given as the statement it wraps.
     */
    public final void i(SupportSQLiteStatement statement) {
        release(statement);
    }
}

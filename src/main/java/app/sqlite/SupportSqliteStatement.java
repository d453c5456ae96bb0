package app.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement under the short names that the generated DAO code calls; bind
 * indices start at 1.
 */
public final class SupportSqliteStatement {
    public final SupportSQLiteStatement statement;

    public SupportSqliteStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Binds NULL.
     */
    public void l(int index) {
        statement.bindNull(index);
    }

    /**
     * Binds a text value.
     */
    public void c(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Binds an integer value.
     */
    public void f(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * Binds a floating-point value.
     */
    public void e(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Runs an UPDATE or DELETE and returns the number of rows it changed.
     */
    public int o() {
        return statement.executeUpdateDelete();
    }
}

package E3;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement under the short names that the generated insert adapters call to
 * bind their values; indices start at 1.
 */
public final class j {
    public final SupportSQLiteStatement statement;

    public j(SupportSQLiteStatement statement) {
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
}

package N3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's shared statement for the generated DAO code: b() gives the SQL, compiled once and
 * reused while the database is open.
 */
public abstract class e_2 extends SharedSQLiteStatement {

    public e_2(RoomDatabase database) {
        super(database);
    }

    /**
     * The statement's SQL.
     */
    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }
}

package app.room;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled Room query with its bound arguments, as the generated DAO code builds it; o() gives
 * it back to the pool once its cursor is read.
 */
public final class RoomStatement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private RoomStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * A query for sql with argCount placeholders.
     */
    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    /**
     * Gives the query back to Room's pool.
     */
    public void o() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}

package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The query helper that the chat DAO code calls: Room's own query, which copies the cursor's
 * window when asked to.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * Runs query on database. With copy set, a cursor whose rows don't fit one window is copied
     * into memory first (see Room's DBUtil.query).
     */
    public static Cursor queryWithWindowCopy(RoomDatabase database, SupportSQLiteQuery query, boolean copy) {
        return DBUtil.query(database, query, copy, null);
    }
}

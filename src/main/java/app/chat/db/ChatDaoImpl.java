/*
 * Reads and writes the chat table and holds the string-to-enum converters that the row readers
 * call. Writes run through CoroutinesRoom.execute with the transaction flag set, and each
 * statement sits between database.c and p, with k in finally. Most single-parameter writes share
 * executeForRoom. getMessagesByRoomId returns a Flow that re-queries whenever the chat table
 * changes, while findByRemoteId runs its query once. The converters accept only exact upper-case
 * names and throw on null or any other text.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ChatEntity;
import app.entity.ChatContentType;
import app.entity.ChatStatus;
import app.entity.SenderType;
import app.ui.common.StatementHolder;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;
import com.prinovio.loki.domain.chat.model.Chat;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The constructor builds a ChatInsertAdapter and eight StatementHolder objects, of which six are
 * kept in fields.
 */
public final class ChatDaoImpl implements CharacterDao {
    public final ChatInsertAdapter chatInsertionAdapter;
    public final LokiDatabase_Impl database;
    public final StatementHolder deleteAllStatement;
    public final StatementHolder deleteByIdStatement;
    public final StatementHolder deleteEpisodeStatement;
    public final StatementHolder updateStatement;
    public final StatementHolder updateStatusStatement;
    public final StatementHolder updateTtsStatement;
    /**
     * Three separate converter instances. The row readers call parseMediaPost on chatConverter,
     * toEpisode on stringConverter and parseImageChat on timeConverter.
     */
    public final ChatJsonConverter chatConverter = new ChatJsonConverter();
    public final ChatJsonConverter stringConverter = new ChatJsonConverter();

    public final ChatJsonConverter timeConverter = new ChatJsonConverter();

    public ChatDaoImpl(LokiDatabase_Impl lokiDatabase_Impl) {
        this.database = lokiDatabase_Impl;
        this.chatInsertionAdapter = new ChatInsertAdapter(this, lokiDatabase_Impl);
        // Each holder gets the database and its own integer code, running from 21 to 28 across the
        // eight holders.
        this.updateStatement = new StatementHolder(lokiDatabase_Impl, 21);
        this.deleteByIdStatement = new StatementHolder(lokiDatabase_Impl, 22);
        this.deleteAllStatement = new StatementHolder(lokiDatabase_Impl, 23);
        new StatementHolder(lokiDatabase_Impl, 24);
        new StatementHolder(lokiDatabase_Impl, 25);
        this.updateStatusStatement = new StatementHolder(lokiDatabase_Impl, 26);
        this.updateTtsStatement = new StatementHolder(lokiDatabase_Impl, 27);
        this.deleteEpisodeStatement = new StatementHolder(lokiDatabase_Impl, 28);
    }

    public static String statusToString(ChatStatus chatStatus) {
        // Maps by ordinal, not by constant. Ordinal 0 becomes "SUCCESS", 1 becomes "FAILURE" and
        // any other ordinal throws, so reordering ChatStatus changes what is written.
        int ordinal = chatStatus.ordinal();
        if (ordinal == 0) {
            return "SUCCESS";
        }
        if (ordinal == 1) {
            return "FAILURE";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + chatStatus);
    }

    public static ChatStatus stringToStatus(String str) {
        // getClass() on a null str throws NullPointerException before any comparison, so a NULL
        // column never maps to a status.
        str.getClass();
        if (str.equals("SUCCESS")) {
            return ChatStatus.SUCCESS;
        }
        if (str.equals("FAILURE")) {
            return ChatStatus.FAILURE;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static ChatContentType stringToContentKind(String str) {
        str.getClass();
        if (str.equals("CONTENT")) {
            return ChatContentType.CONTENT;
        }
        if (str.equals("MESSAGE")) {
            return ChatContentType.MESSAGE;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static Chat.MessageType stringToMessageType(String str) {
        str.getClass();
        // A String switch compares with equals, so matching is case-sensitive: "text" throws just
        // as an unknown name does.
        switch (str) {
            case "TEXT":
                return Chat.MessageType.TEXT;
            case "POST":
                return Chat.MessageType.POST;
            case "EPISODE":
                return Chat.MessageType.EPISODE;
            case "IMAGE_CHAT":
                return Chat.MessageType.IMAGE_CHAT;
            case "SCENARIO_TRIGGER":
                return Chat.MessageType.SCENARIO_TRIGGER;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public static Chat.OriginType stringToOriginType(String str) {
        str.getClass();
        // Only these seven exact names are accepted. Any other text, including a lower-case form,
        // throws IllegalArgumentException.
        switch (str) {
            case "NORMAL":
                return Chat.OriginType.NORMAL;
            case "BLUR":
                return Chat.OriginType.BLUR;
            case "IDLE":
                return Chat.OriginType.IDLE;
            case "OTHERS":
                return Chat.OriginType.OTHERS;
            case "SCENARIO":
                return Chat.OriginType.SCENARIO;
            case "POST_CAPTION":
                return Chat.OriginType.POST_CAPTION;
            case "WELCOME":
                return Chat.OriginType.WELCOME;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public static SenderType stringToSenderType(String str) {
        str.getClass();
        switch (str) {
            case "SYSTEM":
                return SenderType.SYSTEM;
            case "USER":
                return SenderType.USER;
            case "CHARACTER":
                return SenderType.CHARACTER;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public Object insertOrUpdateMessages(final List<ChatEntity> chats, Continuation<? super Unit> continuation) {
        // The whole list goes to one insert call inside a single c/p/k bracket. If any row fails,
        // p is skipped for the entire batch.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    chatInsertionAdapter.insert(chats);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrUpdate(final ChatEntity chat, Continuation<? super Unit> continuation) {
        // Same bracket as insertOrUpdateMessages, but for a single entity.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    chatInsertionAdapter.insert(chat);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMessagesByIds(final List<Integer> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Builds the IN list with one placeholder per id. Three ids give "DELETE FROM chat
                // WHERE id IN (?,?,?)", and an empty list appends no placeholders, giving "IN ()".
                StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("DELETE FROM chat WHERE id IN (");
                StringUtil.appendPlaceholders(sql, ids.size());
                sql.append(")");
                SupportSQLiteStatement statement = database.compileStatement(sql.toString());
                int index = 1;
                // Placeholders are 1-based, so the n-th id in iteration order binds to index n. A
                // null element binds NULL, which matches no row.
                for (Integer id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, id);
                    }
                    index++;
                }
                database.c();
                try {
                    statement.executeUpdateDelete();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ChatEntity>> getMessagesByRoomId(int roomId) {
        // Acquired and bound once, outside the Callable. The Flow runs that Callable again on each
        // change, and every run reuses these bindings.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE relatedChatRoomId = ? ORDER BY createdAt DESC", 1);
        query.bindLong(1, roomId);
        // Naming the chat table here makes Room query again and emit a new list whenever that
        // table is written.
        return CoroutinesRoom.createFlow(database, false, new String[]{"chat"}, new Callable<List<ChatEntity>>() {
            @Override
            public List<ChatEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return ChatRows.readAll(cursor);
                } finally {
                    // Only the cursor is closed after each run; the query stays bound for the next
                    // emission.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released in finalize rather than after a run, since an earlier
                // release would leave later runs without it.
                query.release();
            }
        });
    }

    @Override
    public Object findByRemoteId(int relatedChatRoomId, String remoteId, Continuation<? super ChatEntity> continuation) {
        // LIMIT 1 returns at most one row, even when several messages share the room and remote
        // id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE relatedChatRoomId = ? AND remoteId = ? LIMIT 1", 2);
        query.bindLong(1, relatedChatRoomId);
        // A null remoteId binds NULL, and remoteId = NULL never matches, so no row comes back.
        if (remoteId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, remoteId);
        }
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<ChatEntity>() {
            @Override
            public ChatEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return ChatRows.readFirst(cursor);
                } finally {
                    cursor.close();
                    // This query runs only once, so unlike the Flow query it is released as soon
                    // as its cursor closes.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteChatRoom(String chatRoomId, Continuation<? super Unit> continuation) {
        // deleteChatRoom, deleteHistory and deleteChats pass identical arguments. All three remove
        // every message whose relatedChatRoomId equals the given id.
        return executeForRoom("DELETE FROM chat WHERE relatedChatRoomId = ?", null, chatRoomId, null, continuation);
    }

    @Override
    public Object deleteHistory(String chatRoomId, Continuation<? super Unit> continuation) {
        return executeForRoom("DELETE FROM chat WHERE relatedChatRoomId = ?", null, chatRoomId, null, continuation);
    }

    @Override
    public Object deleteChats(String chatRoomId, Continuation<? super Unit> continuation) {
        return executeForRoom("DELETE FROM chat WHERE relatedChatRoomId = ?", null, chatRoomId, null, continuation);
    }

    @Override
    public Object deleteMessages(String remoteId, Continuation<? super Unit> continuation) {
        // No row is removed here: the statement only sets emotion to NULL on rows whose remoteId
        // matches.
        return executeForRoom("UPDATE chat SET emotion = NULL WHERE remoteId = ?", null, remoteId, null, continuation);
    }

    @Override
    public Object clearBlur(String chatRoomId, Continuation<? super Unit> continuation) {
        // Binds "NORMAL" to parameter 1, chatRoomId to 2 and "BLUR" to 3. This returns every
        // blurred message in the room to normal.
        return executeForRoom("UPDATE chat SET originType = ? WHERE relatedChatRoomId = ? AND originType = ?", "NORMAL", chatRoomId, "BLUR", continuation);
    }

    /**
     * Runs one write in a transaction. Its parameters are, in order: first when given, then the
     * id (NULL when null), then last when given.
     */
    private Object executeForRoom(final String sql, final String first, final String id, final String last, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int index = 1;
                // index advances only when a value is bound. For clearBlur, first, id and last
                // land on 1, 2 and 3; for a delete with only an id, the id lands on 1.
                if (first != null) {
                    statement.bindString(index++, first);
                }
                if (id == null) {
                    statement.bindNull(index++);
                } else {
                    statement.bindString(index++, id);
                }
                if (last != null) {
                    statement.bindString(index, last);
                }
                // As in the other writes, binding finishes before c. k runs in finally even if the
                // update or p throws.
                database.c();
                try {
                    statement.executeUpdateDelete();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    /**
     * The names under which the chat loaders call the converters above.
     */
    public static String chatStatusToString(ChatStatus chatStatus) {
        return statusToString(chatStatus);
    }

    /**
     * Delegates unchanged, so it throws on null or unknown text exactly as stringToStatus does.
     */
    public static ChatStatus stringToChatStatus(String str) {
        return stringToStatus(str);
    }

    public static ChatContentType stringToChatContentType(String str) {
        return stringToContentKind(str);
    }
}

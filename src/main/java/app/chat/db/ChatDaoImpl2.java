/*
 * Reads and writes chat rooms and their chats in a Room-managed SQLite database. Each write method
 * runs a statement through CoroutinesRoom.execute so the caller suspends until it finishes, and
 * wraps the statement between database.c() and database.k(), calling database.p() only once the
 * statement has returned without throwing. loadChatsByRoomIds works on a caller-supplied map from
 * room id to list: it queries the chat table for those ids and turns each row into a ChatEntity,
 * converting stored enum names and JSON columns on the way. observeChatRooms returns a Flow over
 * the chat_room table instead of a single result.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CharacterFraming;
import app.entity.ChatContentType;
import app.entity.ChatEntity;
import app.entity.ChatRoomEntity;
import app.entity.ChatStatus;
import app.entity.SenderType;
import app.metrics.util.MetricsUtils;
import app.chat.db.MessageUtils;
import androidx.room.util.CursorUtil;

import androidx.collection.ArrayMap;
import java.util.Set;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;
import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.chat.model.ChatRoom;
import com.prinovio.loki.domain.chat.model.ImageChat;
import com.prinovio.loki.domain.contents.model.Episode;
import com.prinovio.loki.domain.contents.model.MediaPost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import y3.u_2;

import app.room.RoomStatement;

public final class ChatDaoImpl2 implements ChatCache {
    /**
     * Shared by every query and write below, and handed to both adapters when they are built.
     */
    public final LokiDatabase_Impl database;
    /**
     * Built with a reference back to this DAO; addChatRooms hands it the whole list of rooms to
     * insert.
     */
    public final ChatRoomInsertAdapter insertAdapter;
    /**
     * Holds a reusable statement that removeChatRoom acquires, binds at index 1 and must release
     * again.
     */
    public final ChatRoomDeleteQuery deleteAdapter;
    /**
     * Three separate converter instances, one for each JSON column: post, episode and imageChat.
     */
    public final ChatJsonConverter mediaPostConverter = new ChatJsonConverter();
    public final ChatJsonConverter episodeConverter = new ChatJsonConverter();
    public final ChatJsonConverter imageChatConverter = new ChatJsonConverter();

    public ChatDaoImpl2(LokiDatabase_Impl lokiDatabase) {
        this.database = lokiDatabase;
        this.insertAdapter = new ChatRoomInsertAdapter(this, lokiDatabase);
        this.deleteAdapter = new ChatRoomDeleteQuery(lokiDatabase, 1);
        new ChatRoomDeleteQuery(lokiDatabase, 0);
    }

    /**
     * Maps a stored room-mode name to its enum by exact, case-sensitive match, so "SCENARIO" gives
     * SCENARIO but "scenario" throws IllegalArgumentException; a null string throws
     * NullPointerException at the getClass call before the switch is reached.
     */
    public static ChatRoom.ChatRoomMode parseChatRoomMode(ChatDaoImpl2 chatDao, String str) {
        str.getClass();
        switch (str) {
            case "NORMAL":
                return ChatRoom.ChatRoomMode.NORMAL;
            case "DISCHARGE":
                return ChatRoom.ChatRoomMode.DISCHARGE;
            case "SCENARIO":
                return ChatRoom.ChatRoomMode.SCENARIO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Same scheme as parseChatRoomMode for framing names: only "UPPER_BODY", "FULL" and "PORTRAIT"
     * are accepted, anything else throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static CharacterFraming parseCropType(ChatDaoImpl2 chatDao, String str) {
        str.getClass();
        switch (str) {
            case "UPPER_BODY":
                return CharacterFraming.UPPER_BODY;
            case "FULL":
                return CharacterFraming.FULL;
            case "PORTRAIT":
                return CharacterFraming.PORTRAIT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Fills the lists already present as values in roomChats; each value must be an ArrayList,
     * because rows are appended to the list found under their room id. Nothing is returned, and
     * only rows whose room id is a key in the map are kept.
     */
    public final void loadChatsByRoomIds(ArrayMap roomChats) {
        Set roomIds = roomChats.keySet();
        if (roomIds.isEmpty()) {
            return;
        }
        // Large maps are queried in batches of 999 keys
        if (roomChats.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int total = roomChats.size();
            int index = 0;
            int batchSize = 0;
            while (index < total) {
                batch.put(roomChats.keyAt(index), roomChats.valueAt(index));
                batchSize++;
                index++;
                if (batchSize == 999) {
                    loadChatsByRoomIds(batch);
                    batch.clear();
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadChatsByRoomIds(batch);
                return;
            }
            return;
        }
        // The column order here is fixed because the row reader below fetches each value by
        // position, 0 to 19; adding or reordering a column means changing those indices too.
        StringBuilder newBuilderWith = MetricsUtils.newBuilderWith("SELECT `id`,`remoteId`,`senderId`,`relatedChatRoomId`,`createdAt`,`chat_updated_at`,`chat_message`,`messageType`,`senderType`,`chatType`,`contents`,`chatStatus`,`emotion`,`post`,`episode`,`originType`,`ttsEnabled`,`ttsPlayable`,`violatedChat`,`imageChat` FROM `chat` WHERE `relatedChatRoomId` IN (");
        int size = roomIds.size();
        StringUtil.appendPlaceholders(newBuilderWith, size);
        newBuilderWith.append(")");
        // The first argument is the number of placeholders, which equals the key count appended
        // just above.
        RoomStatement statement = RoomStatement.acquire(size, newBuilderWith.toString());
        Iterator it = roomIds.iterator();
        // SQLite binds parameters from index 1, so the first room id goes to index 1 and the last
        // to index size.
        int argIndex = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            String roomId = (String) keyIterator.next();
            if (roomId == null) {
                // A null key is bound as NULL, but under SQL rules IN never matches NULL, so the
                // list under a null key stays as it was.
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, roomId);
            }
            argIndex++;
        }
        Cursor queryWithWindowCopy = MessageUtils.queryWithWindowCopy(this.database, statement, false);
        try {
            int columnIndexSafe = CursorUtil.getColumnIndex(queryWithWindowCopy, "relatedChatRoomId");
            // If the cursor has no relatedChatRoomId column, the method returns with no rows
            // added; the finally block still closes the cursor.
            if (columnIndexSafe == -1) {
                return;
            }
            while (queryWithWindowCopy.moveToNext()) {
                String relatedRoomId = queryWithWindowCopy.isNull(columnIndexSafe) ? null : queryWithWindowCopy.getString(columnIndexSafe);
                // Each row is placed by its own room id, so rows for several rooms in one result
                // go to the matching lists.
                if (relatedRoomId != null) {
                    ArrayList chats = (ArrayList) roomChats.get(relatedRoomId);
                    if (chats != null) {
                        // Values are read by position in the SELECT list: 0 is id, 3 is
                        // relatedChatRoomId again, and 4 and 5 are the two timestamps, both read
                        // as doubles.
                        int id = queryWithWindowCopy.getInt(0);
                        String remoteId = queryWithWindowCopy.isNull(1) ? null : queryWithWindowCopy.getString(1);
                        String senderId = queryWithWindowCopy.isNull(2) ? null : queryWithWindowCopy.getString(2);
                        String chatRoomId = queryWithWindowCopy.isNull(3) ? null : queryWithWindowCopy.getString(3);
                        double createdAt = queryWithWindowCopy.getDouble(4);
                        double updatedAt = queryWithWindowCopy.getDouble(5);
                        String message = queryWithWindowCopy.isNull(6) ? null : queryWithWindowCopy.getString(6);
                        // No isNull check here: the column is treated as non-null, and a null
                        // value throws NullPointerException at the getClass call below.
                        String messageTypeName = queryWithWindowCopy.getString(7);
                        messageTypeName.getClass();
                        Chat.MessageType messageType = null;
                        // The sentinel 65535 stays in place when no name matches, and that sends
                        // the second switch to its default, which throws. The hash only narrows
                        // the choice; the equals check confirms the exact name, so a different
                        // string with the same hash still ends in the exception.
                        char c = 65535;
                        switch (messageTypeName.hashCode()) {
                            case -1157276695:
                                if (messageTypeName.equals("SCENARIO_TRIGGER")) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case -928636964:
                                if (messageTypeName.equals("IMAGE_CHAT")) {
                                    c = 1;
                                    break;
                                }
                                break;
                            case -826455589:
                                if (messageTypeName.equals("EPISODE")) {
                                    c = 2;
                                    break;
                                }
                                break;
                            case 2461856:
                                if (messageTypeName.equals("POST")) {
                                    c = 3;
                                    break;
                                }
                                break;
                            case 2571565:
                                if (messageTypeName.equals("TEXT")) {
                                    c = 4;
                                    break;
                                }
                                break;
                        }
                        switch (c) {
                            case 0:
                                messageType = Chat.MessageType.SCENARIO_TRIGGER;
                                break;
                            case 1:
                                messageType = Chat.MessageType.IMAGE_CHAT;
                                break;
                            case 2:
                                messageType = Chat.MessageType.EPISODE;
                                break;
                            case 3:
                                messageType = Chat.MessageType.POST;
                                break;
                            case 4:
                                messageType = Chat.MessageType.TEXT;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(messageTypeName));
                        }
                        // Same two-step lookup as the message type: "SYSTEM", "USER" and
                        // "CHARACTER" are the only names accepted, and a null value throws
                        // NullPointerException.
                        String senderTypeName = queryWithWindowCopy.getString(8);
                        senderTypeName.getClass();
                        char c2 = 65535;
                        switch (senderTypeName.hashCode()) {
                            case -1833998801:
                                if (senderTypeName.equals("SYSTEM")) {
                                    c2 = 0;
                                    break;
                                }
                                break;
                            case 2614219:
                                if (senderTypeName.equals("USER")) {
                                    c2 = 1;
                                    break;
                                }
                                break;
                            case 55823113:
                                if (senderTypeName.equals("CHARACTER")) {
                                    c2 = 2;
                                    break;
                                }
                                break;
                        }
                        SenderType senderType = null;
                        switch (c2) {
                            case 0:
                                senderType = SenderType.SYSTEM;
                                break;
                            case 1:
                                senderType = SenderType.USER;
                                break;
                            case 2:
                                senderType = SenderType.CHARACTER;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(senderTypeName));
                        }
                        // Only "CONTENT" and "MESSAGE" are accepted; any other value throws, which
                        // aborts the whole load, and the cursor is still closed by the finally
                        // block.
                        String chatTypeName = queryWithWindowCopy.getString(9);
                        chatTypeName.getClass();
                        ChatContentType chatContentType;
                        if (chatTypeName.equals("CONTENT")) {
                            chatContentType = ChatContentType.CONTENT;
                        } else if (chatTypeName.equals("MESSAGE")) {
                            chatContentType = ChatContentType.MESSAGE;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(chatTypeName));
                        }
                        // contents, emotion and the three JSON columns may be null, unlike the
                        // enum-name columns around them.
                        String contents = queryWithWindowCopy.isNull(10) ? null : queryWithWindowCopy.getString(10);
                        // Only "SUCCESS" and "FAILURE" are accepted for the status column;
                        // anything else throws IllegalArgumentException.
                        String chatStatusName = queryWithWindowCopy.getString(11);
                        chatStatusName.getClass();
                        ChatStatus chatStatus;
                        if (chatStatusName.equals("SUCCESS")) {
                            chatStatus = ChatStatus.SUCCESS;
                        } else if (chatStatusName.equals("FAILURE")) {
                            chatStatus = ChatStatus.FAILURE;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(chatStatusName));
                        }
                        String emotion = queryWithWindowCopy.isNull(12) ? null : queryWithWindowCopy.getString(12);
                        // The nullable JSON text of the post and episode columns is handed to its
                        // own converter, which builds the domain object.
                        MediaPost post = this.mediaPostConverter.toMediaPost(queryWithWindowCopy.isNull(13) ? null : queryWithWindowCopy.getString(13));
                        Episode episode = this.episodeConverter.toEpisode(queryWithWindowCopy.isNull(14) ? null : queryWithWindowCopy.getString(14));
                        // Seven origin names are recognised, matched the same way as the message
                        // type; a value outside them, such as lower-case "normal", throws.
                        String originTypeName = queryWithWindowCopy.getString(15);
                        originTypeName.getClass();
                        char c5 = 65535;
                        switch (originTypeName.hashCode()) {
                            case -1986416409:
                                if (originTypeName.equals("NORMAL")) {
                                    c5 = 0;
                                    break;
                                }
                                break;
                            case -1953474717:
                                if (originTypeName.equals("OTHERS")) {
                                    c5 = 1;
                                    break;
                                }
                                break;
                            case 2041959:
                                if (originTypeName.equals("BLUR")) {
                                    c5 = 2;
                                    break;
                                }
                                break;
                            case 2242516:
                                if (originTypeName.equals("IDLE")) {
                                    c5 = 3;
                                    break;
                                }
                                break;
                            case 7037840:
                                if (originTypeName.equals("SCENARIO")) {
                                    c5 = 4;
                                    break;
                                }
                                break;
                            case 212188455:
                                if (originTypeName.equals("POST_CAPTION")) {
                                    c5 = 5;
                                    break;
                                }
                                break;
                            case 1951082306:
                                if (originTypeName.equals("WELCOME")) {
                                    c5 = 6;
                                    break;
                                }
                                break;
                        }
                        Chat.OriginType originType = null;
                        switch (c5) {
                            case 0:
                                originType = Chat.OriginType.NORMAL;
                                break;
                            case 1:
                                originType = Chat.OriginType.OTHERS;
                                break;
                            case 2:
                                originType = Chat.OriginType.BLUR;
                                break;
                            case 3:
                                originType = Chat.OriginType.IDLE;
                                break;
                            case 4:
                                originType = Chat.OriginType.SCENARIO;
                                break;
                            case 5:
                                originType = Chat.OriginType.POST_CAPTION;
                                break;
                            case 6:
                                originType = Chat.OriginType.WELCOME;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(originTypeName));
                        }
                        // The three flags are stored as integers, and any non-zero value, not only
                        // 1, reads as true.
                        boolean ttsEnabled = queryWithWindowCopy.getInt(16) != 0;
                        boolean ttsPlayable = queryWithWindowCopy.getInt(17) != 0;
                        boolean violatedChat = queryWithWindowCopy.getInt(18) != 0;
                        ImageChat imageChat = this.imageChatConverter.toImageChat(queryWithWindowCopy.isNull(19) ? null : queryWithWindowCopy.getString(19));
                        // Rows are appended in the order the cursor returns them; the query has no
                        // ORDER BY, so that order is whatever SQLite produces.
                        chats.add(new ChatEntity(id, remoteId, senderId, chatRoomId, createdAt, updatedAt, message, messageType, senderType, chatContentType, contents, chatStatus, emotion, post, episode, originType, ttsEnabled, ttsPlayable, violatedChat, imageChat));
                    }
                }
            }
        } finally {
            // Runs on every exit path, including the early return and an exception thrown by any
            // enum conversion above.
            queryWithWindowCopy.close();
        }
    }

    @Override
    public Object addChatRooms(final List<ChatRoomEntity> rooms, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    insertAdapter.insert(rooms);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object filterChatRooms(final List<String> chatRoomIds, final String characterId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("DELETE FROM chat_room WHERE characterId = ? AND chatRoomId NOT IN (");
                StringUtil.appendPlaceholders(sql, chatRoomIds.size());
                sql.append(")");
                // The SQL is rebuilt and compiled on every call, because the number of
                // placeholders follows the size of the list.
                SupportSQLiteStatement statement = database.compileStatement(sql.toString());
                if (characterId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, characterId);
                }
                int index = 2;
                // Each id is bound in list order, starting at index 2 because index 1 holds
                // characterId.
                for (String id : chatRoomIds) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                database.c();
                try {
                    // The delete runs only after every parameter is bound.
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
    public Object removeChatRoom(final String chatRoomId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                if (chatRoomId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, chatRoomId);
                }
                // The outer finally returns the statement to deleteAdapter whether or not the
                // delete throws; without it the statement would stay acquired.
                try {
                    database.c();
                    try {
                        statement.executeUpdateDelete();
                        database.p();
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteAdapter.release(statement);
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Flow<List<ChatRoomEntity>> observeChatRooms() {
        u_2 query = u_2.acquire("SELECT * FROM chat_room ORDER BY chat_room_last_updated_at DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"chat_room"}, new ChatRoomListQuery(this, query));
    }
}

/*
 * Loads chat rooms from the held statement and pairs each one with a list of its chats, returned
 * as ChatRoomWithChat objects in cursor order. The work runs between database.c() and
 * database.k(), with p() called only once the whole list is built, so a throw anywhere skips p()
 * but still reaches k(). The cursor is walked twice: the first pass gathers distinct room ids into
 * a map of empty lists, loadChatsByRoomIds is given that map, and the second pass builds each room
 * entity and attaches the list stored under its id.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import y3.u_2;
import app.entity.ChatRoomEntity;
import app.entity.ChatRoomWithChat;
import app.entity.CharacterFraming;
import app.chat.db.MessageUtils;
import androidx.room.util.CursorUtil;

public final class ChatRoomWithMessagesQuery implements Callable {
    public final ChatDaoImpl2 dao;
    public final u_2 query;

    public ChatRoomWithMessagesQuery(ChatDaoImpl2 chatDaoImpl, u_2 roomStatement) {
        this.dao = chatDaoImpl;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        // c() must come before the query; the outer finally makes sure the matching k() runs on
        // every exit, including when opening the cursor throws.
        this.dao.database.c();
        try {
            ArrayList arrayList;
            ChatDaoImpl2 chatDaoImpl = this.dao;
            Cursor cursor = MessageUtils.queryWithWindowCopy(chatDaoImpl.database, this.query, true);
            try {
                // All column indexes are fetched by name before either pass, so both passes share
                // them and a missing column throws before any chats are loaded.
                int chatRoomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatRoomId");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int characterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterId");
                int characterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_character_name");
                int characterProfileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterProfileUrl");
                int characterDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterDescription");
                int characterFollowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterFollowed");
                int characterVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterVerified");
                int chatBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatBackgroundColor");
                int chatTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatTextColor");
                int lastUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_last_updated_at");
                int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_last_message");
                int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                int lastChatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChatId");
                int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                int viewModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewMode");
                int rapportGradeImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rapportGradeImageUrl");
                int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                // Collect the room ids first so their chats can be loaded in one batch.
                ArrayMap chatsByRoomId = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String roomKey;
                    if (cursor.isNull(chatRoomIdIndex)) {
                        roomKey = null;
                    } else {
                        roomKey = cursor.getString(chatRoomIdIndex);
                    }
                    // A null id is never used as a key, and the containsKey test keeps the first
                    // list for a repeated id, so rows that share an id later share one list
                    // object.
                    if (roomKey != null && !chatsByRoomId.containsKey(roomKey)) {
                        chatsByRoomId.put(roomKey, new ArrayList());
                    }
                }
                // This rewinds to before the first row; without it the second moveToNext loop
                // would find the cursor already at its end and return an empty list.
                cursor.moveToPosition(-1);
                // This is called after the first pass and before the second, so the map holds
                // every room id before any ChatRoomWithChat takes a list from it.
                chatDaoImpl.loadChatsByRoomIds(chatsByRoomId);
                // The list is sized by the row count, not the map size, because duplicate and null
                // ids still give one output element per row.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String rapportGradeImageUrl;
                    String chatRoomId = cursor.isNull(chatRoomIdIndex) ? null : cursor.getString(chatRoomIdIndex);
                    String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                    String characterId = cursor.isNull(characterIdIndex) ? null : cursor.getString(characterIdIndex);
                    String characterName = cursor.isNull(characterNameIndex) ? null : cursor.getString(characterNameIndex);
                    String characterProfileUrl = cursor.isNull(characterProfileUrlIndex) ? null : cursor.getString(characterProfileUrlIndex);
                    String characterDescription = cursor.isNull(characterDescriptionIndex) ? null : cursor.getString(characterDescriptionIndex);
                    boolean characterFollowed = cursor.getInt(characterFollowedIndex) != 0;
                    boolean characterVerified = cursor.getInt(characterVerifiedIndex) != 0;
                    String chatBackgroundColor = cursor.isNull(chatBackgroundColorIndex) ? null : cursor.getString(chatBackgroundColorIndex);
                    String chatTextColor = cursor.isNull(chatTextColorIndex) ? null : cursor.getString(chatTextColorIndex);
                    long lastUpdatedAt = cursor.getLong(lastUpdatedAtIndex);
                    String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                    int unreadCount = cursor.getInt(unreadCountIndex);
                    long lastChatId = cursor.getLong(lastChatIdIndex);
                    String backgroundImageUrl;
                    if (cursor.isNull(backgroundImageUrlIndex)) {
                        backgroundImageUrl = null;
                    } else {
                        backgroundImageUrl = cursor.getString(backgroundImageUrlIndex);
                    }
                    CharacterFraming parseCropType = ChatDaoImpl2.parseCropType(chatDaoImpl, cursor.getString(viewModeIndex));
                    if (cursor.isNull(rapportGradeImageUrlIndex)) {
                        rapportGradeImageUrl = null;
                    } else {
                        rapportGradeImageUrl = cursor.getString(rapportGradeImageUrlIndex);
                    }
                    ChatRoomEntity chatRoomEntity = new ChatRoomEntity(chatRoomId, userId, characterId, characterName, characterProfileUrl, characterDescription, characterFollowed, characterVerified, chatBackgroundColor, chatTextColor, lastUpdatedAt, lastMessage, unreadCount, lastChatId, backgroundImageUrl, parseCropType, rapportGradeImageUrl, ChatDaoImpl2.parseChatRoomMode(chatDaoImpl, cursor.getString(modeIndex)));
                    // The id is read again to choose the chat list; it equals chatRoomId above
                    // because both come from the same column of the same row.
                    String roomKey;
                    if (cursor.isNull(chatRoomIdIndex)) {
                        roomKey = null;
                    } else {
                        roomKey = cursor.getString(chatRoomIdIndex);
                    }
                    // For example, rows with ids a, null, a give a map with one key, a. The first
                    // and third results share the list under a, and the second gets its own new
                    // empty list.
                    arrayList.add(new ChatRoomWithChat(chatRoomEntity, roomKey != null ? (ArrayList) chatsByRoomId.get(roomKey) : new ArrayList()));
                }
                // p() runs only after every row has been converted; an exception from a parser or
                // constructor jumps past it to the two finally blocks.
                this.dao.database.p();
                return arrayList;
            } finally {
                // The cursor is closed before k() runs, because this finally is nested inside the
                // one that calls k().
                cursor.close();
            }
        } finally {
            this.dao.database.k();
        }
    }

    @Override
    public final void finalize() {
        // This runs at garbage collection, not after call(), so the statement stays held across
        // calls until then.
        this.query.o();
    }
}

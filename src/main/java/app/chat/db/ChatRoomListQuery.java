/*
 * Runs a prepared chat_room query and turns each result row into a ChatRoomEntity, returning them
 * as a list in cursor order. The statement is supplied at construction. The dao supplies both the
 * database handle and the two parsers for the viewMode and mode text columns. call() does its own
 * cursor cleanup, while finalize() is the only place o() is called on the statement.
 */
package app.chat.db;

import android.database.Cursor;

import com.prinovio.loki.domain.chat.model.ChatRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import y3.u_2;
import app.entity.ChatRoomEntity;
import app.entity.CharacterFraming;
import app.chat.db.MessageUtils;
import androidx.room.util.CursorUtil;

public final class ChatRoomListQuery implements Callable {
    public final ChatDaoImpl2 dao;
    public final u_2 query;

    public ChatRoomListQuery(ChatDaoImpl2 chatDaoImpl, u_2 roomStatement) {
        this.dao = chatDaoImpl;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = MessageUtils.queryWithWindowCopy(this.dao.database, this.query, false);
        try {
            // Indexes are looked up once by name, before the loop, so the query may return its
            // columns in any order or add extra ones; a missing column throws here, before any row
            // is read.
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
            // The list is presized to the row count, and an empty result skips the loop and
            // returns an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are tested with isNull first, so a SQL NULL becomes a Java
                // null.
                String chatRoomId = cursor.isNull(chatRoomIdIndex) ? null : cursor.getString(chatRoomIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String characterId = cursor.isNull(characterIdIndex) ? null : cursor.getString(characterIdIndex);
                String characterName = cursor.isNull(characterNameIndex) ? null : cursor.getString(characterNameIndex);
                String characterProfileUrl = cursor.isNull(characterProfileUrlIndex) ? null : cursor.getString(characterProfileUrlIndex);
                String characterDescription = cursor.isNull(characterDescriptionIndex) ? null : cursor.getString(characterDescriptionIndex);
                // Any nonzero integer reads as true, so a stored 1 and any other nonzero value
                // both come back true.
                boolean characterFollowed = cursor.getInt(characterFollowedIndex) != 0;
                boolean characterVerified = cursor.getInt(characterVerifiedIndex) != 0;
                String chatBackgroundColor = cursor.isNull(chatBackgroundColorIndex) ? null : cursor.getString(chatBackgroundColorIndex);
                String chatTextColor = cursor.isNull(chatTextColorIndex) ? null : cursor.getString(chatTextColorIndex);
                // lastUpdatedAt, unreadCount and lastChatId are read as plain numbers with no null
                // check, so the entity always gets a primitive value.
                long lastUpdatedAt = cursor.getLong(lastUpdatedAtIndex);
                String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                long lastChatId = cursor.getLong(lastChatIdIndex);
                String backgroundImageUrl = cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex);
                // viewMode and mode are passed to the dao's parsers as raw text with no isNull
                // check; what happens to a null or unknown name is decided by those parsers.
                CharacterFraming parseCropType = ChatDaoImpl2.parseCropType(this.dao, cursor.getString(viewModeIndex));
                String rapportGradeImageUrl = cursor.isNull(rapportGradeImageUrlIndex) ? null : cursor.getString(rapportGradeImageUrlIndex);
                ChatRoom.ChatRoomMode parseChatRoomMode = ChatDaoImpl2.parseChatRoomMode(this.dao, cursor.getString(modeIndex));
                arrayList.add(new ChatRoomEntity(chatRoomId, userId, characterId, characterName, characterProfileUrl, characterDescription, characterFollowed, characterVerified, chatBackgroundColor, chatTextColor, lastUpdatedAt, lastMessage, unreadCount, lastChatId, backgroundImageUrl, parseCropType, rapportGradeImageUrl, parseChatRoomMode));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a parser throws,
            // and in that case no partial list is returned.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // This runs only when the object is garbage-collected, not after call(), so call() can run
        // more than once on the same statement before o() is reached.
        this.query.o();
    }
}

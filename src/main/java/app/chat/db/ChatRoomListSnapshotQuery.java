package app.chat.db;

import android.database.Cursor;

import com.prinovio.loki.domain.chat.model.ChatRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import y3.u_2;
import app.entity.ChatRoomEntity;
import app.entity.CharacterFraming;
import app.chat.db.MessageUtils;
import app.ui5.AppUiHelpers;

/**
 * Maps each row of the given query to a ChatRoomEntity, the same way ChatRoomListQuery does. A
 * change to the chat_room columns must be made in both classes and in ChatRoomInsertAdapter.
 */
public final class ChatRoomListSnapshotQuery implements Callable {
    public final ChatDaoImpl2 dao;
    public final u_2 query;

    public ChatRoomListSnapshotQuery(ChatDaoImpl2 chatDaoImpl, u_2 roomStatement) {
        this.dao = chatDaoImpl;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = MessageUtils.queryWithWindowCopy(this.dao.database, this.query, false);
        try {
            // Column positions are resolved by name once, before any row is read.
            int chatRoomIdIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chatRoomId");
            int userIdIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "userId");
            int characterIdIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "characterId");
            int characterNameIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chat_room_character_name");
            int characterProfileUrlIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "characterProfileUrl");
            int characterDescriptionIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "characterDescription");
            int characterFollowedIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "characterFollowed");
            int characterVerifiedIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "characterVerified");
            int chatBackgroundColorIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chatBackgroundColor");
            int chatTextColorIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chatTextColor");
            int lastUpdatedAtIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chat_room_last_updated_at");
            int lastMessageIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "chat_room_last_message");
            int unreadCountIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "unreadCount");
            int lastChatIdIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "lastChatId");
            int backgroundImageUrlIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
            int viewModeIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "viewMode");
            int rapportGradeImageUrlIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "rapportGradeImageUrl");
            int modeIndex = AppUiHelpers.getColumnIndexOrThrow(cursor, "mode");
            // The initial capacity is the cursor's row count.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String chatRoomId = cursor.isNull(chatRoomIdIndex) ? null : cursor.getString(chatRoomIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String characterId = cursor.isNull(characterIdIndex) ? null : cursor.getString(characterIdIndex);
                String characterName = cursor.isNull(characterNameIndex) ? null : cursor.getString(characterNameIndex);
                String characterProfileUrl = cursor.isNull(characterProfileUrlIndex) ? null : cursor.getString(characterProfileUrlIndex);
                String characterDescription = cursor.isNull(characterDescriptionIndex) ? null : cursor.getString(characterDescriptionIndex);
                // A stored 0 reads as false and anything else as true.
                boolean characterFollowed = cursor.getInt(characterFollowedIndex) != 0;
                boolean characterVerified = cursor.getInt(characterVerifiedIndex) != 0;
                String chatBackgroundColor = cursor.isNull(chatBackgroundColorIndex) ? null : cursor.getString(chatBackgroundColorIndex);
                String chatTextColor = cursor.isNull(chatTextColorIndex) ? null : cursor.getString(chatTextColorIndex);
                // lastUpdatedAt and lastChatId are read as long, matching the long values the
                // insert writes.
                long lastUpdatedAt = cursor.getLong(lastUpdatedAtIndex);
                String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                long lastChatId = cursor.getLong(lastChatIdIndex);
                String backgroundImageUrl = cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex);
                // The viewMode and mode strings are passed to the parsers unchecked, including
                // when the column is NULL.
                CharacterFraming parseCropType = ChatDaoImpl2.parseCropType(this.dao, cursor.getString(viewModeIndex));
                String rapportGradeImageUrl = cursor.isNull(rapportGradeImageUrlIndex) ? null : cursor.getString(rapportGradeImageUrlIndex);
                ChatRoom.ChatRoomMode parseChatRoomMode = ChatDaoImpl2.parseChatRoomMode(this.dao, cursor.getString(modeIndex));
                arrayList.add(new ChatRoomEntity(chatRoomId, userId, characterId, characterName, characterProfileUrl, characterDescription, characterFollowed, characterVerified, chatBackgroundColor, chatTextColor, lastUpdatedAt, lastMessage, unreadCount, lastChatId, backgroundImageUrl, parseCropType, rapportGradeImageUrl, parseChatRoomMode));
            }
            return arrayList;
        } finally {
            // Closing here also covers a throw from a parser. The partial list is then not
            // returned.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.o();
    }
}

/*
 * Reads every row returned by the held chat_room statement into a list of ChatRoomEntity objects,
 * in the order the cursor yields them. The dao provides the database the query runs against and
 * the parsers that turn the stored viewMode and mode names back into enums. Each call() opens and
 * closes its own cursor, so repeated calls on one instance each run the statement again.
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
            // Resolving all eighteen indexes by name up front means a result set lacking any of
            // these columns fails at once, and the order of columns in the result does not matter.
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
            // Capacity is taken from getCount(), and zero rows yield an empty, non-null list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // String columns may hold NULL, so each is tested with isNull and mapped to null
                // before getString is used.
                String chatRoomId = cursor.isNull(chatRoomIdIndex) ? null : cursor.getString(chatRoomIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String characterId = cursor.isNull(characterIdIndex) ? null : cursor.getString(characterIdIndex);
                String characterName = cursor.isNull(characterNameIndex) ? null : cursor.getString(characterNameIndex);
                String characterProfileUrl = cursor.isNull(characterProfileUrlIndex) ? null : cursor.getString(characterProfileUrlIndex);
                String characterDescription = cursor.isNull(characterDescriptionIndex) ? null : cursor.getString(characterDescriptionIndex);
                // Boolean columns treat zero as false and every other integer as true, the inverse
                // of storing true as 1 and false as 0.
                boolean characterFollowed = cursor.getInt(characterFollowedIndex) != 0;
                boolean characterVerified = cursor.getInt(characterVerifiedIndex) != 0;
                String chatBackgroundColor = cursor.isNull(chatBackgroundColorIndex) ? null : cursor.getString(chatBackgroundColorIndex);
                String chatTextColor = cursor.isNull(chatTextColorIndex) ? null : cursor.getString(chatTextColorIndex);
                // Timestamps, counts and ids are primitive, so they are read directly with no null
                // branch.
                long lastUpdatedAt = cursor.getLong(lastUpdatedAtIndex);
                String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                long lastChatId = cursor.getLong(lastChatIdIndex);
                String backgroundImageUrl = cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex);
                // The raw viewMode text goes straight to parseCropType, even when the column is
                // NULL; how that case ends is up to the parser.
                CharacterFraming parseCropType = ChatDaoImpl2.parseCropType(this.dao, cursor.getString(viewModeIndex));
                String rapportGradeImageUrl = cursor.isNull(rapportGradeImageUrlIndex) ? null : cursor.getString(rapportGradeImageUrlIndex);
                ChatRoom.ChatRoomMode parseChatRoomMode = ChatDaoImpl2.parseChatRoomMode(this.dao, cursor.getString(modeIndex));
                // Each row produces exactly one entity, so the list size equals the number of rows
                // read.
                arrayList.add(new ChatRoomEntity(chatRoomId, userId, characterId, characterName, characterProfileUrl, characterDescription, characterFollowed, characterVerified, chatBackgroundColor, chatTextColor, lastUpdatedAt, lastMessage, unreadCount, lastChatId, backgroundImageUrl, parseCropType, rapportGradeImageUrl, parseChatRoomMode));
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor on every exit, whether a normal return or an
            // exception from a lookup, getter or parser.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // This is invoked by the garbage collector, not by call(), so the o() call on the
        // statement waits until this instance is unreachable.
        this.query.o();
    }
}

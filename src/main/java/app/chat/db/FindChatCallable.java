/*
 * Reads at most one chat row from the query in statement into a ChatEntity, or returns null when
 * there are no rows. All twenty column indexes are resolved by name first, then the first row is
 * converted. Nullable text columns become null, enum columns go through ChatDaoImpl's converters
 * and JSON columns through the dao's three ChatJsonConverter instances. Integer flags become
 * booleans. The cursor is closed and statement.o() is called in finally, so one instance serves a
 * single call.
 */
package app.chat.db;

import android.database.Cursor;

import app.entity.ChatContentType;
import app.entity.ChatEntity;
import app.entity.ChatStatus;
import app.entity.SenderType;
import app.chat.db.MessageUtils;
import app.room.RoomStatement;
import androidx.room.util.CursorUtil;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;
import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.contents.model.Episode;
import com.prinovio.loki.domain.contents.model.MediaPost;

import java.util.concurrent.Callable;

public final class FindChatCallable implements Callable {
    public final ChatDaoImpl dao;
    public final RoomStatement statement;

    public FindChatCallable(ChatDaoImpl dao, RoomStatement statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        LokiDatabase_Impl lokiDatabase_Impl = dao.database;
        ChatEntity chatEntity = null;
        RoomStatement roomStatement = this.statement;
        // The cursor returned here belongs to this method, and the finally block closes it on
        // every path.
        Cursor cursorQueryWithWindowCopy = MessageUtils.queryWithWindowCopy(lokiDatabase_Impl, roomStatement, false);
        try {
            // Indexes are found by name, so column order in the table does not matter. A missing
            // column, such as imageChat, makes getColumnIndexOrThrow throw
            // IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "remoteId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "senderId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "relatedChatRoomId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "createdAt");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "chat_updated_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "chat_message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "messageType");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "senderType");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "chatType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "contents");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "chatStatus");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "emotion");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "post");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "episode");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "originType");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "ttsEnabled");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "ttsPlayable");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "violatedChat");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQueryWithWindowCopy, "imageChat");
            // Only the first row is read. With an empty result, moveToFirst returns false,
            // chatEntity stays null and null is returned.
            if (cursorQueryWithWindowCopy.moveToFirst()) {
                // id, createdAt and chat_updated_at are read directly, without the isNull check
                // used for the nullable text columns.
                int i = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow);
                String string = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow2) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow2);
                String string2 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow3) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow3);
                String string3 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow4) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow4);
                double d = cursorQueryWithWindowCopy.getDouble(columnIndexOrThrow5);
                double d2 = cursorQueryWithWindowCopy.getDouble(columnIndexOrThrow6);
                String string4 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow7) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow7);
                // These four enum columns are not null-checked, and their converters throw on null
                // or unknown text. A bad value therefore aborts the read with an exception instead
                // of yielding a partial entity.
                Chat.MessageType messageTypeStringToMessageType = ChatDaoImpl.stringToMessageType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow8));
                SenderType senderTypeStringToSenderType = ChatDaoImpl.stringToSenderType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow9));
                ChatContentType chatContentTypeStringToContentKind = ChatDaoImpl.stringToContentKind(cursorQueryWithWindowCopy.getString(columnIndexOrThrow10));
                String string5 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow11) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow11);
                ChatStatus chatStatusStringToStatus = ChatDaoImpl.stringToStatus(cursorQueryWithWindowCopy.getString(columnIndexOrThrow12));
                String string6 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow13) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow13);
                // For post, episode and imageChat, a NULL column reaches the converter as null
                // rather than being skipped.
                MediaPost mediaPostParseMediaPost = dao.chatConverter.parseMediaPost(cursorQueryWithWindowCopy.isNull(columnIndexOrThrow14) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow14));
                Episode episode = dao.stringConverter.toEpisode(cursorQueryWithWindowCopy.isNull(columnIndexOrThrow15) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow15));
                Chat.OriginType originTypeStringToOriginType = ChatDaoImpl.stringToOriginType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow16));
                // Flags are stored as integers, and any non-zero value counts as true: 1 or 2 give
                // true, 0 gives false.
                boolean z = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow17) != 0;
                boolean z2 = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow18) != 0;
                boolean z3 = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow19) != 0;
                String string7 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow20) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow20);
                // The arguments follow the order of the column lookups above, from id to
                // imageChat, with imageChat parsed last by timeConverter.
                chatEntity = new ChatEntity(i, string, string2, string3, d, d2, string4, messageTypeStringToMessageType, senderTypeStringToSenderType, chatContentTypeStringToContentKind, string5, chatStatusStringToStatus, string6, mediaPostParseMediaPost, episode, originTypeStringToOriginType, z, z2, z3, dao.timeConverter.parseImageChat(string7));
            }
            return chatEntity;
        } finally {
            // Both calls run in finally, so they happen on the normal return and when a converter
            // throws.
            cursorQueryWithWindowCopy.close();
            roomStatement.o();
        }
    }
}

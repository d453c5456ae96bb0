/*
 * Reads every row of the query in statement into a list of ChatEntity, one per row, in cursor
 * order. Column indexes are resolved by name once, and each row is converted as in
 * FindChatCallable. Nullable text becomes null, enum columns go through ChatDaoImpl's converters
 * and JSON columns through the dao's three ChatJsonConverter instances. Integer flags become
 * booleans. Only the cursor is closed per call, and statement.o() waits for finalize, so the same
 * instance can be called repeatedly.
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

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FindChatsCallable implements Callable {
    public final ChatDaoImpl dao;
    public final RoomStatement statement;

    public FindChatsCallable(ChatDaoImpl dao, RoomStatement statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        RoomStatement roomStatement = this.statement;
        LokiDatabase_Impl lokiDatabase_Impl = dao.database;
        // Each call opens its own cursor from the same statement. The finally block closes it
        // whether the loop completes or throws.
        final Cursor cursorQueryWithWindowCopy = MessageUtils.queryWithWindowCopy(lokiDatabase_Impl, roomStatement, false);
        try {
            // The lookups run once per call, not once per row. A missing column throws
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
            // Sized to the row count up front. An empty result gives an empty list rather than
            // null.
            ArrayList arrayList = new ArrayList(cursorQueryWithWindowCopy.getCount());
            // The first moveToNext lands on row 0, and the loop stops after the last row.
            while (cursorQueryWithWindowCopy.moveToNext()) {
                int i = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow);
                String string = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow2) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow2);
                String string2 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow3) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow3);
                String string3 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow4) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow4);
                double d = cursorQueryWithWindowCopy.getDouble(columnIndexOrThrow5);
                double d2 = cursorQueryWithWindowCopy.getDouble(columnIndexOrThrow6);
                String string4 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow7) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow7);
                // Enum columns are not null-checked. A NULL or unknown name makes the converter
                // throw, and the call fails without returning a partial list.
                Chat.MessageType messageTypeStringToMessageType = ChatDaoImpl.stringToMessageType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow8));
                SenderType senderTypeStringToSenderType = ChatDaoImpl.stringToSenderType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow9));
                ChatContentType chatContentTypeStringToContentKind = ChatDaoImpl.stringToContentKind(cursorQueryWithWindowCopy.getString(columnIndexOrThrow10));
                String string5 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow11) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow11);
                ChatStatus chatStatusStringToStatus = ChatDaoImpl.stringToStatus(cursorQueryWithWindowCopy.getString(columnIndexOrThrow12));
                String string6 = cursorQueryWithWindowCopy.isNull(columnIndexOrThrow13) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow13);
                MediaPost mediaPostParseMediaPost = dao.chatConverter.parseMediaPost(cursorQueryWithWindowCopy.isNull(columnIndexOrThrow14) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow14));
                Episode episode = dao.stringConverter.toEpisode(cursorQueryWithWindowCopy.isNull(columnIndexOrThrow15) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow15));
                Chat.OriginType originTypeStringToOriginType = ChatDaoImpl.stringToOriginType(cursorQueryWithWindowCopy.getString(columnIndexOrThrow16));
                // Non-zero counts as true: 0 gives false, and 1 or any other value gives true.
                boolean z = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow17) != 0;
                boolean z2 = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow18) != 0;
                boolean z3 = cursorQueryWithWindowCopy.getInt(columnIndexOrThrow19) != 0;
                // The arguments match the lookup order above. Unlike FindChatCallable, imageChat
                // is null-checked and parsed inline here.
                arrayList.add(new ChatEntity(i, string, string2, string3, d, d2, string4, messageTypeStringToMessageType, senderTypeStringToSenderType, chatContentTypeStringToContentKind, string5, chatStatusStringToStatus, string6, mediaPostParseMediaPost, episode, originTypeStringToOriginType, z, z2, z3, dao.timeConverter.parseImageChat(cursorQueryWithWindowCopy.isNull(columnIndexOrThrow20) ? null : cursorQueryWithWindowCopy.getString(columnIndexOrThrow20))));
            }
            return arrayList;
        } finally {
            // statement is left untouched here, so it stays usable for later calls until finalize.
            cursorQueryWithWindowCopy.close();
        }
    }

    // The statement is released only once this callable is collected, so it can be re-run.
    @Override
    public final void finalize() {
        this.statement.o();
    }
}

/*
 * Looks up one chat row for a room in the local Room database and yields its remote id, as a
 * coroutine body that never suspends. The repository supplies the DAO through its localSource
 * field. That field is cast to ChatDaoImpl so its database, type-conversion helpers and converters
 * can be used directly. invoke builds a fresh copy bound to the given continuation and runs
 * invokeSuspend. invokeSuspend runs the query, maps at most one row into a ChatEntity and closes
 * the cursor before returning.
 */
package app.chat.data;

import android.database.Cursor;

import app.chat.db.CharacterDao;
import app.chat.db.ChatDaoImpl;
import app.entity.ChatContentType;
import app.entity.ChatEntity;
import app.entity.ChatStatus;
import app.entity.SenderType;
import kotlin.ResultKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.chat.model.ImageChat;
import com.prinovio.loki.domain.contents.model.Episode;
import com.prinovio.loki.domain.contents.model.MediaPost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures the repository and the room id, given as a decimal string; create copies both into each
 * new instance.
 */
public final class ChatByRoomLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRepositoryImpl repository;
    public final String roomId;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public ChatByRoomLoader(ChatRepositoryImpl chatRepositoryImpl, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = chatRepositoryImpl;
        this.roomId = str;
    }

    /**
     * Returns a new instance with the same repository and room id, so each run starts from its own
     * state; the first argument is ignored.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatByRoomLoader(this.repository, this.roomId, continuation);
    }

    /**
     * Casts the arguments to CoroutineScope and Continuation, then runs the body at once with Unit
     * as the incoming result; a wrong argument type fails with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatByRoomLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the newest successfully sent chat of the room and returns its remote id.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the incoming result holds one, before any database work starts.
        ResultKt.throwOnFailure(obj);
        CharacterDao characterDao = this.repository.localSource;
        // The room id must be a decimal long: "42" binds as 42, while a null, non-numeric or
        // out-of-range string throws NumberFormatException here.
        long parseLong = Long.parseLong(this.roomId);
        ChatStatus chatStatus = ChatStatus.SUCCESS;
        ChatDaoImpl chatDaoImpl = (ChatDaoImpl) characterDao;
        // There are two placeholders, the room id and the status text; sorting by descending
        // chat_updated_at puts the most recently updated row first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n            SELECT * FROM chat \n            WHERE relatedChatRoomId=? \n            AND chatStatus=?\n            ORDER BY chat_updated_at DESC\n        ", 2);
        query.bindLong(1, parseLong);
        // The enum is matched against the column by first converting it to its stored text form
        // through the DAO helper.
        query.bindString(2, ChatDaoImpl.chatStatusToString(chatStatus));
        RoomDatabase roomDatabase = chatDaoImpl.database;
        // Room throws if this blocking read is made inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // Neither a copy of the cursor nor a cancellation signal is used.
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        String missingRemoteId;
        ChatEntity chatEntity;
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here instead of yielding wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int remoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
            int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
            int relatedChatRoomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relatedChatRoomId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_updated_at");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_message");
            int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int senderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderType");
            int chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
            int contentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int chatStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatStatus");
            int emotionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emotion");
            int postIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int originTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originType");
            int ttsEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ttsEnabled");
            int ttsPlayableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ttsPlayable");
            int violatedChatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "violatedChat");
            int imageChatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageChat");
            // Only the first row is read; older rows of the same room are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            // Stays null, and becomes the result, when the room has no matching row.
            missingRemoteId = null;
            if (moveToFirst) {
                int id = cursor.getInt(idIndex);
                // Nullable text columns are tested with isNull first; the enum-backed columns
                // below are read without that test.
                String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getString(remoteIdIndex);
                String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                String relatedChatRoomId = cursor.isNull(relatedChatRoomIdIndex) ? null : cursor.getString(relatedChatRoomIdIndex);
                double createdAt = cursor.getDouble(createdAtIndex);
                double updatedAt = cursor.getDouble(updatedAtIndex);
                String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                Chat.MessageType messageType = ChatDaoImpl.stringToMessageType(cursor.getString(messageTypeIndex));
                SenderType senderType = ChatDaoImpl.stringToSenderType(cursor.getString(senderTypeIndex));
                ChatContentType chatType = ChatDaoImpl.stringToChatContentType(cursor.getString(chatTypeIndex));
                String contents = cursor.isNull(contentsIndex) ? null : cursor.getString(contentsIndex);
                ChatStatus status = ChatDaoImpl.stringToChatStatus(cursor.getString(chatStatusIndex));
                String emotion = cursor.isNull(emotionIndex) ? null : cursor.getString(emotionIndex);
                String postJson = cursor.isNull(postIndex) ? null : cursor.getString(postIndex);
                // The JSON-bearing columns may be null and are passed as they are to the DAO's
                // converters, which rebuild the post, episode and image chat objects.
                MediaPost post = chatDaoImpl.chatConverter.toMediaPost(postJson);
                String episodeJson = cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex);
                Episode episode = chatDaoImpl.stringConverter.toEpisode(episodeJson);
                Chat.OriginType originType = ChatDaoImpl.stringToOriginType(cursor.getString(originTypeIndex));
                // Booleans are stored as integers: any nonzero value, for example 1, reads as
                // true, and 0 reads as false.
                boolean ttsEnabled = cursor.getInt(ttsEnabledIndex) != 0;
                boolean ttsPlayable = cursor.getInt(ttsPlayableIndex) != 0;
                boolean violatedChat = cursor.getInt(violatedChatIndex) != 0;
                String imageChatJson = cursor.isNull(imageChatIndex) ? null : cursor.getString(imageChatIndex);
                ImageChat imageChat = chatDaoImpl.timeConverter.toImageChat(imageChatJson);
                // Builds the entity from all twenty columns; a new column needs both an index
                // lookup above and a slot here.
                chatEntity = new ChatEntity(id, remoteId, senderId, relatedChatRoomId, createdAt, updatedAt, message,
                        messageType, senderType, chatType, contents, status, emotion, post, episode, originType,
                        ttsEnabled, ttsPlayable, violatedChat, imageChat);
            } else {
                chatEntity = null;
            }
        } finally {
            // Runs on success and on any exception, closing the cursor and releasing the pooled
            // query so it can be reused.
            cursor.close();
            query.release();
        }
        // Returns the entity's remote id, which may itself be null, or null when no row matched.
        return chatEntity != null ? chatEntity.remoteId : missingRemoteId;
    }
}

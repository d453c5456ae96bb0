package app.chat.data;

import android.database.Cursor;

import app.chat.db.CharacterDao;
import app.chat.db.ChatDaoImpl;
import app.entity.ChatContentType;
import app.entity.ChatEntity;
import app.entity.ChatStatus;
import app.entity.SenderType;
import app.ui.gacha.GachaScreensKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Coroutine body that looks up the newest chat with status SUCCESS in one room, with the room
 * given as a numeric string id.
 */
public final class ChatByRoomLoader extends SuspendLambda implements Function2 {
    public final ChatRepositoryImpl repository;
    public final String roomId;

    public ChatByRoomLoader(ChatRepositoryImpl chatRepositoryImpl, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = chatRepositoryImpl;
        this.roomId = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatByRoomLoader(this.repository, this.roomId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Returns whatever invokeSuspend returns, so callers get the remote id string or null.
        return ((ChatByRoomLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the newest successfully sent chat of the room and returns its remote id.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed(obj);
        CharacterDao characterDao = this.repository.localSource;
        // The room id must be a decimal long, e.g. "42" gives 42L; a non-numeric or null id throws
        // NumberFormatException before any database access.
        long parseLong = Long.parseLong(this.roomId);
        ChatStatus chatStatus = ChatStatus.SUCCESS;
        ChatDaoImpl chatDaoImpl = (ChatDaoImpl) characterDao;
        // The two ? placeholders take the room id first and the status string second; keep the SQL
        // and the two fills below in the same order. Rows come newest first by chat_updated_at.
        RoomSQLiteQuery query = RoomSQLiteQuery.d(2,
                "\n            SELECT * FROM chat \n            WHERE relatedChatRoomId=? \n            AND chatStatus=?\n            ORDER BY chat_updated_at DESC\n        ");
        query.f(1, parseLong);
        query.c(2, ChatDaoImpl.chatStatusToString(chatStatus));
        RoomDatabase roomDatabase = chatDaoImpl.database;
        roomDatabase.b();
        Cursor cursor = L5.a_2.S(roomDatabase, query, false);
        String missingRemoteId;
        ChatEntity chatEntity;
        try {
            // Column positions are looked up by name, so reordering the table's columns does not
            // affect the reads below.
            int idIndex = K3.a_2.I(cursor, "id");
            int remoteIdIndex = K3.a_2.I(cursor, "remoteId");
            int senderIdIndex = K3.a_2.I(cursor, "senderId");
            int relatedChatRoomIdIndex = K3.a_2.I(cursor, "relatedChatRoomId");
            int createdAtIndex = K3.a_2.I(cursor, "createdAt");
            int updatedAtIndex = K3.a_2.I(cursor, "chat_updated_at");
            int messageIndex = K3.a_2.I(cursor, "chat_message");
            int messageTypeIndex = K3.a_2.I(cursor, "messageType");
            int senderTypeIndex = K3.a_2.I(cursor, "senderType");
            int chatTypeIndex = K3.a_2.I(cursor, "chatType");
            int contentsIndex = K3.a_2.I(cursor, "contents");
            int chatStatusIndex = K3.a_2.I(cursor, "chatStatus");
            int emotionIndex = K3.a_2.I(cursor, "emotion");
            int postIndex = K3.a_2.I(cursor, "post");
            int episodeIndex = K3.a_2.I(cursor, "episode");
            int originTypeIndex = K3.a_2.I(cursor, "originType");
            int ttsEnabledIndex = K3.a_2.I(cursor, "ttsEnabled");
            int ttsPlayableIndex = K3.a_2.I(cursor, "ttsPlayable");
            int violatedChatIndex = K3.a_2.I(cursor, "violatedChat");
            int imageChatIndex = K3.a_2.I(cursor, "imageChat");
            // Only the first row is read, which is the most recently updated match; rows with
            // equal chat_updated_at come back in no fixed order. An empty result leaves chatEntity
            // null.
            boolean moveToFirst = cursor.moveToFirst();
            missingRemoteId = null;
            if (moveToFirst) {
                int id = cursor.getInt(idIndex);
                // Nullable text columns are checked with isNull first; the enum-like columns
                // further down are read directly and handed to the converters.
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
                MediaPost post = chatDaoImpl.mediaPostConverter.toMediaPost(postJson);
                String episodeJson = cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex);
                Episode episode = chatDaoImpl.episodeConverter.toEpisode(episodeJson);
                Chat.OriginType originType = ChatDaoImpl.stringToOriginType(cursor.getString(originTypeIndex));
                // Booleans are stored as integers: any nonzero value is true, e.g. 1 gives true
                // and 0 gives false.
                boolean ttsEnabled = cursor.getInt(ttsEnabledIndex) != 0;
                boolean ttsPlayable = cursor.getInt(ttsPlayableIndex) != 0;
                boolean violatedChat = cursor.getInt(violatedChatIndex) != 0;
                String imageChatJson = cursor.isNull(imageChatIndex) ? null : cursor.getString(imageChatIndex);
                ImageChat imageChat = chatDaoImpl.imageChatConverter.toImageChat(imageChatJson);
                chatEntity = new ChatEntity(id, remoteId, senderId, relatedChatRoomId, createdAt, updatedAt, message,
                        messageType, senderType, chatType, contents, status, emotion, post, episode, originType,
                        ttsEnabled, ttsPlayable, violatedChat, imageChat);
            } else {
                chatEntity = null;
            }
        } finally {
            // Runs whether or not row mapping throws, so the cursor is closed on every path.
            cursor.close();
            query.o();
        }
        // Yields null both when no row matched and when the newest row's remoteId column is null.
        return chatEntity != null ? chatEntity.remoteId : missingRemoteId;
    }
}

/*
 * Binds one ChatRoomEntity's fields into the 18 placeholders of an INSERT OR REPLACE on chat_room,
 * so a row that conflicts with an existing one replaces it instead of failing. b() supplies the
 * SQL text and k() fills it, and the two must stay in step: the Nth column named in b() receives
 * the value bound at position N in k(). The two enum fields are turned into fixed names on the way
 * in, and a constant with no name makes the whole bind fail.
 */
package app.chat.db;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;
import com.prinovio.loki.domain.chat.model.ChatRoom;

import app.entity.ChatRoomEntity;
import app.entity.CharacterFraming;

public final class ChatRoomInsertAdapter extends y3.j {
    public final ChatDaoImpl2 dao;

    public ChatRoomInsertAdapter(ChatDaoImpl2 chatDaoImpl, LokiDatabase_Impl lokiDatabase_Impl) {
        super(lokiDatabase_Impl);
        this.dao = chatDaoImpl;
    }

    @Override
    public final String b() {
        // The column order here fixes the bind positions used in k(): chatRoomId is 1, viewMode is
        // 16 and mode is 18. Adding or moving a column means renumbering every later bind.
        return "INSERT OR REPLACE INTO `chat_room` (`chatRoomId`,`userId`,`characterId`,`chat_room_character_name`,`characterProfileUrl`,`characterDescription`,`characterFollowed`,`characterVerified`,`chatBackgroundColor`,`chatTextColor`,`chat_room_last_updated_at`,`chat_room_last_message`,`unreadCount`,`lastChatId`,`backgroundImageUrl`,`viewMode`,`rapportGradeImageUrl`,`mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void k(E3.j supportSQLiteStatement, Object obj) {
        // The cast assumes every object passed in is a ChatRoomEntity; anything else throws
        // ClassCastException before any value is bound.
        ChatRoomEntity chatRoomEntity = (ChatRoomEntity) obj;
        String chatRoomId = chatRoomEntity.chatRoomId;
        // Each nullable string column follows this pattern: a null field goes to l with only its
        // position, and a present one goes to c with the value, both at the same position number.
        if (chatRoomId == null) {
            supportSQLiteStatement.l(1);
        } else {
            supportSQLiteStatement.c(1, chatRoomId);
        }
        String userId = chatRoomEntity.userId;
        if (userId == null) {
            supportSQLiteStatement.l(2);
        } else {
            supportSQLiteStatement.c(2, userId);
        }
        String characterId = chatRoomEntity.characterId;
        if (characterId == null) {
            supportSQLiteStatement.l(3);
        } else {
            supportSQLiteStatement.c(3, characterId);
        }
        String characterName = chatRoomEntity.characterName;
        if (characterName == null) {
            supportSQLiteStatement.l(4);
        } else {
            supportSQLiteStatement.c(4, characterName);
        }
        String characterProfileUrl = chatRoomEntity.characterProfileUrl;
        if (characterProfileUrl == null) {
            supportSQLiteStatement.l(5);
        } else {
            supportSQLiteStatement.c(5, characterProfileUrl);
        }
        String characterDescription = chatRoomEntity.characterDescription;
        if (characterDescription == null) {
            supportSQLiteStatement.l(6);
        } else {
            supportSQLiteStatement.c(6, characterDescription);
        }
        // Booleans are stored as integers, true as 1 and false as 0.
        supportSQLiteStatement.f(7, chatRoomEntity.characterFollowed ? 1 : 0);
        supportSQLiteStatement.f(8, chatRoomEntity.characterVerified ? 1 : 0);
        String chatBackgroundColor = chatRoomEntity.chatBackgroundColor;
        if (chatBackgroundColor == null) {
            supportSQLiteStatement.l(9);
        } else {
            supportSQLiteStatement.c(9, chatBackgroundColor);
        }
        String chatTextColor = chatRoomEntity.chatTextColor;
        if (chatTextColor == null) {
            supportSQLiteStatement.l(10);
        } else {
            supportSQLiteStatement.c(10, chatTextColor);
        }
        supportSQLiteStatement.f(11, chatRoomEntity.lastUpdatedAt);
        String lastMessage = chatRoomEntity.lastMessage;
        if (lastMessage == null) {
            supportSQLiteStatement.l(12);
        } else {
            supportSQLiteStatement.c(12, lastMessage);
        }
        // unreadCount is widened to long for f. lastUpdatedAt and lastChatId are already
        // primitives, so none of these three numeric columns ever takes the null branch.
        supportSQLiteStatement.f(13, (long) chatRoomEntity.unreadCount);
        supportSQLiteStatement.f(14, chatRoomEntity.lastChatId);
        String backgroundImageUrl = chatRoomEntity.backgroundImageUrl;
        if (backgroundImageUrl == null) {
            supportSQLiteStatement.l(15);
        } else {
            supportSQLiteStatement.c(15, backgroundImageUrl);
        }
        CharacterFraming croppingType = chatRoomEntity.viewMode;
        this.dao.getClass();
        // viewMode is not null-checked, so a null framing throws NullPointerException at ordinal()
        // and nothing after it is bound.
        int ordinal = croppingType.ordinal();
        String viewMode = "FULL";
        // Ordinal 0 keeps the default FULL, 1 gives UPPER_BODY and 2 gives PORTRAIT. A constant at
        // ordinal 3 or later throws until a branch is added here, and reordering the enum's
        // constants changes which name is stored.
        if (ordinal != 0) {
            if (ordinal == 1) {
                viewMode = "UPPER_BODY";
            } else if (ordinal == 2) {
                viewMode = "PORTRAIT";
            } else {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + croppingType);
            }
        }
        supportSQLiteStatement.c(16, viewMode);
        String rapportGradeImageUrl = chatRoomEntity.rapportGradeImageUrl;
        if (rapportGradeImageUrl == null) {
            supportSQLiteStatement.l(17);
        } else {
            supportSQLiteStatement.c(17, rapportGradeImageUrl);
        }
        ChatRoom.ChatRoomMode mode = chatRoomEntity.mode;
        // mode follows the same rule: a null mode throws at ordinal(), ordinals 0, 1 and 2 map to
        // NORMAL, SCENARIO and DISCHARGE, and any other ordinal throws IllegalArgumentException.
        int ordinal2 = mode.ordinal();
        String modeName;
        if (ordinal2 == 0) {
            modeName = "NORMAL";
        } else if (ordinal2 == 1) {
            modeName = "SCENARIO";
        } else if (ordinal2 == 2) {
            modeName = "DISCHARGE";
        } else {
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mode);
        }
        supportSQLiteStatement.c(18, modeName);
    }
}

/*
 * Maps the chat-room mode carried in socket JSON onto ChatRoom.ChatRoomMode. Gson binds each JSON
 * string to a constant through SerializedName.
 */
package com.prinovio.loki.data.core.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import com.prinovio.loki.domain.chat.model.ChatRoom;

import kotlin.NoWhenBranchMatchedException;

public enum ChatRoomModeInSocket {
    @SerializedName("normal")
    Normal,
    @SerializedName("scenario")
    Scenario,
    @SerializedName("discharge")
    Blur;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final ChatRoom.ChatRoomMode toDomain() {
        switch(this) {
            case Normal:
                return ChatRoom.ChatRoomMode.NORMAL;
            case Blur:
                return ChatRoom.ChatRoomMode.DISCHARGE;
            case Scenario:
                return ChatRoom.ChatRoomMode.SCENARIO;
        }

        // Each of the three constants has a case above, so this line is reached only if a new
        // constant is added without one.
        throw new NoWhenBranchMatchedException();
    }
}

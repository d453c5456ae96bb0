package com.prinovio.loki.data.core.dtos;

import Te.a_2;

import b8.b_2;

import com.prinovio.loki.domain.chat.model.ChatRoom;

import kotlin.NoWhenBranchMatchedException;

public enum ChatRoomModeInSocket {
    @b_2("normal")
    Normal,
    @b_2("scenario")
    Scenario,
    @b_2("discharge")
    Blur;

    private static final Le.a_2 $ENTRIES = a_2.B(values());

    public static Le.a_2 getEntries() {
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

        // Reachable only if a constant is added without a case above. Every current constant
        // returns.
        throw new NoWhenBranchMatchedException();
    }
}

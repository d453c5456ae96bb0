/*
 * Builds a lookup table sized to the number of ChatRoomMode constants, with every entry 0 except
 * index 2, which holds 1. If reading NORMAL throws NoSuchFieldError, the error is caught before
 * the write and the table stays all 0.
 */
package app.chat3;

import com.prinovio.loki.domain.chat.model.ChatRoom;

// Maps ChatRoomMode ordinals to switch branch indices.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$prinovio$loki$domain$chat$model$ChatRoom$ChatRoomMode;

    static {
        int[] ordinals = new int[ChatRoom.ChatRoomMode.values().length];
        try {
            ChatRoom.ChatRoomMode mode = ChatRoom.ChatRoomMode.NORMAL;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinovio$loki$domain$chat$model$ChatRoom$ChatRoomMode = ordinals;
    }
}

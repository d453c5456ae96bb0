/*
 * Wraps one raw list of chat rooms as a value object whose equals, hashCode and toString all come
 * from that list.
 */
package com.prinovio.loki.domain.chat.model;

import java.util.ArrayList;
import java.util.List;

public final class ChatRoomListResult {
    public final List data;

    /**
     * The list must not be null, because equals and hashCode call methods on it.
     */
    public ChatRoomListResult(List data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        // Two results are equal when they are the same object or their lists are equal in order.
        if (this != object) {
            if (!(object instanceof ChatRoomListResult)) {
                return false;
            }
            ChatRoomListResult other = (ChatRoomListResult) object;
            if (!this.data.equals(other.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "ChatRoomListResult(data=" + this.data + ")";
    }
}

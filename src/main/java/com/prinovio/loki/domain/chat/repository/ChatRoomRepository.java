package com.prinovio.loki.domain.chat.repository;

public interface ChatRoomRepository {

    /**
     * Each nested class builds one discarded instance when its class is first initialised.
     */
    final class Live2DZoomMode {

        static {
            new Live2DZoomMode();
        }

        private Live2DZoomMode() {}
    }

    final class ChatRoomViewMode {

        static {
            new ChatRoomViewMode();
        }

        private ChatRoomViewMode() {}
    }
}

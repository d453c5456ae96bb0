package com.prinovio.loki.domain.chat.repository;

import com.prinovio.loki.domain.chat.model.ChatRoom;
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult;
import com.prinovio.loki.domain.contents.model.AudioMediumContent;
import com.prinovio.loki.domain.contents.model.EpisodesResult;
import com.prinovio.loki.domain.core.Completion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The user's chat rooms: read from and sent to the server, and kept on the device.
 */
public interface ChatRoomRepository {

    Object createChatRoom(String characterId, Continuation<? super ChatRoom> continuation);

    /**
     * Reads the room from the server and keeps it on the device.
     */
    Object fetchChatRoom(String chatRoomId, Continuation<? super ChatRoom> continuation);

    Object getTtsAudio(String roomId, String chatId, Continuation<? super AudioMediumContent> continuation);

    Object getEpisodes(String characterId, String chatRoomId, String lastEpisodeId, Continuation<? super EpisodesResult> continuation);

    Object getSharedPosts(String characterId, Continuation<? super SharedPostsPagingResult> continuation);

    Object getRedBadge(String chatRoomId, Continuation<? super Completion> continuation);

    /**
     * Reads the user's rooms from the server and replaces the ones kept on the device.
     */
    Object getChatRooms(String characterId, Continuation<? super Completion> continuation);

    /**
     * Deletes the room and its messages on the device only.
     */
    Object clearChatRoom(String characterId, Continuation<? super Unit> continuation);

    Object removeChatRoom(String characterId, Continuation<? super Completion> continuation);

    Object markChatSeen(String chatRoomId, Continuation<? super ChatRoom> continuation);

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

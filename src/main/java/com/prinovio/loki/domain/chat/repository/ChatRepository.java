/*
 * Declares the chat's message operations and an event channel. ChatEvent values go in through
 * publishEvent and are read as a SharedFlow from observeEvents, while the suspending calls read,
 * send, change, report and delete messages and rooms.
 */
package com.prinovio.loki.domain.chat.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import com.prinovio.loki.domain.chat.model.ChatPreset;
import com.prinovio.loki.domain.core.Completion;

import java.util.List;

/**
 * Only publishEvent and observeEvents take no continuation. The suspending calls take a
 * Continuation of their result as their last argument.
 */
public interface ChatRepository {

    /**
     * This call returns at once without suspending, so it can be used from code that is not a
     * coroutine.
     */
    void publishEvent(ChatEvent chatEvent);

    SharedFlow<ChatEvent> observeEvents();

    /**
     * Resolves to the room's ChatPreset list, not to Chat messages.
     */
    Object getCachedChats(String roomId, Continuation<? super List<ChatPreset>> continuation);

    Object saveMessages(List<Chat> messages, Continuation<? super Unit> continuation);

    /**
     * This call and fetchChatHistory take the same arguments and give the same result type: a list
     * of Chat for the room.
     */
    Object fetchMessages(String roomId, Continuation<? super List<Chat>> continuation);

    Object fetchChatHistory(String roomId, Continuation<? super List<Chat>> continuation);

    Object sendMessage(String roomId, String message, Continuation<? super Completion> continuation);

    /**
     * amount is a float, and the labels are passed alongside the media id and caption.
     */
    Object sendMedia(String roomId, String mediaId, float amount, String caption, List<String> labels, Continuation<? super Completion> continuation);

    Object updateMessage(String roomId, String messageId, Continuation<? super Unit> continuation);

    Object markAsRead(String roomId, Continuation<? super Unit> continuation);

    /**
     * Resolves to a Chat rather than a Completion, and so does deleteMessage.
     */
    Object reportMessage(String roomId, String messageId, Continuation<? super Chat> continuation);

    Object deleteMessage(String roomId, String messageId, Continuation<? super Chat> continuation);

    /**
     * The refresh flag is the only option; the call resolves to Unit and hands back no room list.
     */
    Object fetchChatRoomList(String userId, boolean refresh, Continuation<? super Unit> continuation);

    Object fetchChatRoomInfo(String roomId, Continuation<? super Unit> continuation);

    /**
     * Joining resolves to a Chat, while leaveChatRoom resolves to a Completion.
     */
    Object joinChatRoom(String roomId, String userId, Continuation<? super Chat> continuation);

    Object leaveChatRoom(String roomId, String userId, Continuation<? super Completion> continuation);

    /**
     * Suspends and then hands back a Flow of message lists, which the caller must still collect.
     */
    Object fetchChatRoom(String roomId, Continuation<? super Flow<List<Chat>>> continuation);

    /**
     * Shows the room's blurred messages in full.
     */
    Object clearBlurForAllChats(String roomId, Continuation<? super Unit> continuation);
}

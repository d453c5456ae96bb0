package com.prinovio.loki.domain.chat.repository;

import app.chat3.ChatRoomLeaver;
import app.chat3.UserChatViolatedContinuation;

import suspension.SuspendContinuation;

import coroutines.Continuation2;

import electric.Electrics;

import com.prinovio.loki.domain.chat.model.ChatEvent;

import app.flow2.EventStream;

import java.io.Serializable;
import java.util.List;

/**
 * Only publishEvent and observeEvents take no continuation. The suspending calls take
 * Continuation2, SuspendContinuation or a call-specific type.
 */
public interface ChatRepository {

    void publishEvent(ChatEvent chatEvent);

    EventStream observeEvents();

    /**
     * This is declared to return Serializable, unlike the other calls, which return Object.
     */
    Serializable getCachedChats(String roomId, Continuation2 continuation);

    Object saveMessages(List messages, Continuation2 continuation);

    Object fetchMessages(String roomId, Continuation2 continuation);

    Object fetchChatHistory(String roomId, SuspendContinuation continuation);

    Object sendMessage(String roomId, String message, Continuation2 continuation);

    /**
     * amount is a float, and Electrics is passed alongside the media id and caption.
     */
    Object sendMedia(String roomId, String mediaId, float amount, String caption, Electrics electrics, Continuation2 continuation);

    Object updateMessage(String roomId, String messageId, UserChatViolatedContinuation continuation);

    Object markAsRead(String roomId, ChatRoomLeaver continuation);

    Object reportMessage(String roomId, String messageId, Continuation2 continuation);

    Object deleteMessage(String roomId, String messageId, Continuation2 continuation);

    Object fetchChatRoomList(String userId, boolean refresh, SuspendContinuation continuation);

    Object fetchChatRoomInfo(String roomId, Continuation2 continuation);

    Object joinChatRoom(String roomId, String userId, SuspendContinuation continuation);

    Object leaveChatRoom(String roomId, String userId, Continuation2 continuation);

    Object fetchChatRoom(String roomId, Continuation2 continuation);
}

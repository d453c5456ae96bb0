package com.prinovio.loki.domain.chat.usecase;

import app.chat3.ChatRoomCheckSuspend;
import app.chat3.CheckDischargeSuspend;
import app.chat3.ChatRoomFlowMapper;
import app.chat3.ElectricCheckRunner;
import app.chat3.ObserveTabState;
import app.chat3.ResolveChatModeCoroutine;
import app.chat3.SetChatModeCoroutine;

import coroutines.Continuation2;
import coroutines.SuspendStep;

import app.flow2.ChatRoomFlow;

import app.character.screen.ChatRoomFilter;

/**
 * The observe methods return a ChatRoomFlow directly. Every other call takes a continuation and
 * returns Object.
 */
public interface ChatRoomUseCase {

    ChatRoomFlow observeChatRoomEvents(String chatRoomId, String userId);

    ChatRoomFlow observeChatRoomMessages(String chatRoomId);

    /**
     * The only parameter is the continuation, so the room details must come from somewhere other
     * than this call's arguments.
     */
    Object createChatRoom(ElectricCheckRunner continuation);

    Object lookupChatRoomMembers(String chatRoomId, Continuation2 continuation);

    Object reactToMessage(String chatRoomId, int reaction, ObserveTabState continuation);

    Object leaveChatRoom(String chatRoomId, Continuation2 continuation);

    Object muteChatRoom(String chatRoomId, String userId, Continuation2 continuation);

    Object deleteChatRoom(String chatRoomId, Continuation2 continuation);

    Object editChatMessage(String chatRoomId, String messageId, String message, Continuation2 continuation);

    /**
     * Like createChatRoom, this takes no chat room id, only a continuation.
     */
    Object shareChatRoom(CheckDischargeSuspend continuation);

    Object archiveChatRoom(String chatRoomId, Continuation2 continuation);

    Object inviteMembers(String chatRoomId, String userId, ChatRoomFlowMapper continuation);

    Object filterChatRooms(String query, ChatRoomFilter continuation);

    Object sendChatMessage(String chatRoomId, String userId, String message, Continuation2 continuation);

    Object leaveChatViolated(String chatRoomId, Continuation2 continuation);

    Object resolveChatMode(String chatRoomId, ResolveChatModeCoroutine continuation);

    /**
     * count is a plain int, and this interface puts no bound on it.
     */
    Object checkChatRoom(String chatRoomId, int count, ChatRoomCheckSuspend continuation);

    Object fetchChatRoom(String chatRoomId, Continuation2 continuation);

    /**
     * The only parameter is the continuation, so the mode is not passed as an argument here.
     */
    Object setChatMode(SetChatModeCoroutine continuation);

    Object refreshChatRoom(String chatRoomId, Continuation2 continuation);

    ChatRoomFlow observeChatRoom(String chatRoomId);

    /**
     * Applies a single boolean setting and takes no chat room id.
     */
    Object updateChatRoomSetting(boolean enabled, SuspendStep continuation);

    /**
     * Declares no members.
     */
    final class DefaultImpls {
    }
}

/*
 * Every call suspends and takes a Continuation last. Most calls resolve to a ServiceResult of a
 * Chat, a Chat list, a ChatPreset list or a Completion.
 */
package com.prinovio.loki.domain.chat.usecase;

import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.chat.model.ChatPreset;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * The chat with a character: its messages, sending, regenerating and rating them, presets and
 * scenarios. Each call answers with a ServiceResult unless said otherwise.
 */
public interface ChatUseCase {

    /**
     * Resolves to the room's messages as a Chat list, while getPresets gives the room's ChatPreset
     * list.
     */
    Object getChats(String chatRoomId, Continuation<? super ServiceResult<List<Chat>>> $completion);

    Object getChatByRemoteId(String chatRoomId, String remoteId, Continuation<? super ServiceResult<Chat>> $completion);

    Object sendChat(String chatRoomId, String prompt, Continuation<? super ServiceResult<Chat>> $completion);

    Object regenerate(String chatRoomId, String chatId, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * The rating is a float, and the free-text feedback and the recommended strings come with it.
     */
    Object evaluate(String chatRoomId, String chatId, float rating, String feedback, List<String> recommended, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * One of the two calls that resolve to plain Unit, updateAllChatsTTSEnabled being the other,
     * so no ServiceResult wraps the outcome.
     */
    Object consumeEmotionByRemoteId(String chatId, Continuation<? super Unit> $completion);

    Object updateAllChatsTTSEnabled(String chatId, boolean enabled, Continuation<? super Unit> $completion);

    /**
     * Wrapped in a ServiceResult of Unit rather than of Completion.
     */
    Object clearBlurForAllChats(String chatId, Continuation<? super ServiceResult<Unit>> $completion);

    Object presetSelected(String chatId, String presetId, Continuation<? super ServiceResult<Chat>> $completion);

    Object playScenario(String chatRoomId, String scenarioId, Continuation<? super ServiceResult<Completion>> $completion);

    Object getPresets(String chatRoomId, Continuation<? super ServiceResult<List<ChatPreset>>> $completion);
}

/*
 * Declares chat-room calls in three result shapes: suspending calls that resolve to a
 * ServiceResult, suspending calls that resolve to a plain Unit, Integer or Flow, and
 * non-suspending methods that return a Flow directly.
 */
package com.prinovio.loki.domain.chat.usecase;

import com.prinovio.loki.domain.chat.model.ChatRoom;
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult;
import com.prinovio.loki.domain.contents.model.AudioMediumContent;
import com.prinovio.loki.domain.contents.model.EpisodesResult;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * The user's chat rooms: the list, one room's state, its episodes, shared posts and voice. The
 * calls that answer with a value answer with a ServiceResult; flows and unit calls pass errors on.
 */
public interface ChatRoomUseCase {

    Object refreshChatRooms(String roomCode, Continuation<? super ServiceResult<Completion>> $completion);

    Object setChatRoomSeen(String roomCode, Continuation<? super ServiceResult<ChatRoom>> $completion);

    /**
     * Not suspending: it returns a Flow of Integer at once, and this method and
     * observeChatRoomMessages emit only when collected.
     */
    Flow<Integer> observeChatRoom(String roomCode);

    Object removeRoomAndChatInLocal(String roomCode, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * Suspends first and then yields a Flow of room lists, as filterChatRooms does.
     */
    Object inviteMembers(String charId, String roomCode, Continuation<? super Flow<List<ChatRoom>>> $completion);

    Object createChatRoom(String roomCode, Continuation<? super ServiceResult<ChatRoom>> $completion);

    /**
     * Takes an int sessionsCode and resolves to Unit, like updateRoomSettings, so no ServiceResult
     * wraps the outcome.
     */
    Object reactToMessage(String charId, int sessionsCode, Continuation<? super Unit> $completion);

    /**
     * Resolves to a plain Integer; shareChatRoom and getChatRoomUserCount do the same.
     */
    Object updateChatRoom(String charId, Continuation<? super Integer> $completion);

    Object getChatTextToSpeechAudio(String charId, String roomMessageId, Continuation<? super ServiceResult<AudioMediumContent>> $completion);

    Object newEpisodeExists(String roomCode, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * The three strings are charId, accessToken and roomCode, in that order.
     */
    Object getEpisodes(String charId, String accessToken, String roomCode, Continuation<? super ServiceResult<EpisodesResult>> $completion);

    Object updateRoomSettings(String charId, int sessionsCode, Continuation<? super Unit> $completion);

    Object leaveChatRoom(String access, Continuation<? super ServiceResult<Completion>> $completion);

    Object searchChatRooms(Continuation<? super Unit> $completion);

    Object getChatRoomInfo(String charId, Continuation<? super ServiceResult<ChatRoom>> $completion);

    Flow<Integer> observeChatRoomMessages(String charId);

    /**
     * Its only input is the onlyUnread flag, and it resolves to Unit.
     */
    Object loadChatRooms(boolean onlyUnread, Continuation<? super Unit> $completion);

    /**
     * Not suspending: it takes a user id and a keyword and returns a Flow of room lists directly.
     */
    Flow<List<ChatRoom>> observeChatRoomEvents(String userId, String keyword);

    Object shareChatRoom(Continuation<? super Integer> $completion);

    Object getChatRoomUserCount(Continuation<? super Integer> $completion);

    /**
     * Takes three strings and answers with a page of shared posts wrapped in a ServiceResult.
     */
    Object getSharedPosts(String charId, String code, String roomCode, Continuation<? super ServiceResult<SharedPostsPagingResult>> $completion);

    Object filterChatRooms(String charId, Continuation<? super Flow<List<ChatRoom>>> $completion);
}

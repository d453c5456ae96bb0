/*
 * Retrofit suspend endpoints for chat rooms and their messages. They create, list, read and delete
 * rooms; page through chats, episodes and shared posts; send messages and presets; and act on one
 * chat by evaluating it, regenerating it, replaying a scenario or fetching speech audio. Most
 * calls name the room by a string id in the path, and each method returns Object and takes a
 * Continuation, the Java form of a Kotlin suspend function.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.ChatDto;
import com.prinovio.loki.data.core.dtos.ChatPresetDto;
import com.prinovio.loki.data.core.dtos.ChatRoomDto;
import com.prinovio.loki.data.core.dtos.ChatRoomsDto;
import com.prinovio.loki.data.core.dtos.ChatTTSAudioDto;
import com.prinovio.loki.data.core.dtos.ChatsDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.EpisodesPagingDto;
import com.prinovio.loki.data.core.dtos.PersonaDto;
import com.prinovio.loki.data.core.dtos.SharedPostsPagingDto;
import com.prinovio.loki.data.core.dtos.UnreadEpisodeDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApi {
    @POST("/api/loki/chat_rooms")
    Object createChatRoom(@Body JsonObject body, Continuation<? super Response<ChatRoomDto>> continuation);

    /**
     * Gives the same reply type as createChatRoom but posts to a separate path.
     */
    @POST("/api/loki/chat_rooms/create_with_content")
    Object createChatRoomWithContent(@Body JsonObject body, Continuation<? super Response<ChatRoomDto>> continuation);

    /**
     * Both the room id and the chat id go in the path, and the JSON body carries the evaluation.
     */
    @POST("/api/loki/chat_rooms/{chat_room_id}/chats/{chat_id}/evaluate")
    Object evaluate(@Path("chat_room_id") String chatRoomId, @Path("chat_id") String chatId, @Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * Paged with page and items as strings, like getEpisodes below.
     */
    @GET("/api/loki/chat_rooms/{chat_room_id}/posts")
    Object getCharacterSharedPosts(@Path("chat_room_id") String chatRoomId, @Query("page") String page, @Query("items") String items, Continuation<? super Response<SharedPostsPagingDto>> continuation);

    @GET("/api/loki/chat_rooms/{id}")
    Object getChatRoomInfo(@Path("id") String id, Continuation<? super Response<ChatRoomDto>> continuation);

    @GET("/api/loki/chat_rooms")
    Object getChatRooms(Continuation<? super Response<ChatRoomsDto>> continuation);

    /**
     * Paged by a cursor rather than by page numbers. lastChatId is sent as last_chat_id, and
     * Retrofit leaves it out when null.
     */
    @GET("/api/loki/chat_rooms/{chat_room_id}/chats")
    Object getChats(@Path("chat_room_id") String chatRoomId, @Query("last_chat_id") String lastChatId, Continuation<? super Response<ChatsDto>> continuation);

    @GET("/api/loki/chat_rooms/{chat_room_id}/episodes")
    Object getEpisodes(@Path("chat_room_id") String chatRoomId, @Query("page") String page, @Query("items") String items, Continuation<? super Response<EpisodesPagingDto>> continuation);

    @GET("/api/loki/chat_rooms/{chat_room_id}/next_preset")
    Object getNextPreset(@Path("chat_room_id") String chatRoomId, Continuation<? super Response<List<ChatPresetDto>>> continuation);

    @GET("/api/loki/chat_rooms/{chat_room_id}/persona")
    Object getPersona(@Path("chat_room_id") String chatRoomId, Continuation<? super Response<PersonaDto>> continuation);

    @GET("/api/loki/chat_rooms/{chat_room_id}/red_badge")
    Object getRedBadge(@Path("chat_room_id") String chatRoomId, Continuation<? super Response<UnreadEpisodeDto>> continuation);

    @POST("/api/loki/chat_rooms/{chatRoomId}/chats/{id}/audio")
    Object getTextToSpeechAudio(@Path("chatRoomId") String chatRoomId, @Path("id") String id, Continuation<? super Response<ChatTTSAudioDto>> continuation);

    /**
     * Replies with the same ChatsDto as getChats, using last_seen_violated_chat_id as its cursor,
     * which is dropped when null.
     */
    @GET("/api/loki/chat_rooms/{chat_room_id}/violated_chats")
    Object getViolatedChats(@Path("chat_room_id") String chatRoomId, @Query("last_seen_violated_chat_id") String lastSeenViolatedChatId, Continuation<? super Response<ChatsDto>> continuation);

    @POST("/api/loki/chat_rooms/{chat_room_id}/chats/{id}/play_scenario")
    Object playScenario(@Path("chat_room_id") String chatRoomId, @Path("id") String id, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * Posting a chat replies with a ChatDto, as postUserPreset below does.
     */
    @POST("/api/loki/chat_rooms/{chat_room_id}/chats")
    Object postChat(@Path("chat_room_id") String chatRoomId, @Body JsonObject body, Continuation<? super Response<ChatDto>> continuation);

    /**
     * Marking a room as seen replies with a ChatRoomDto, not the DefaultDto that the other room
     * actions return.
     */
    @POST("/api/loki/chat_rooms/{chat_room_id}/seen")
    Object postChatSeen(@Path("chat_room_id") String chatRoomId, Continuation<? super Response<ChatRoomDto>> continuation);

    @POST("/api/loki/chat_rooms/{chat_room_id}/user_preset")
    Object postUserPreset(@Path("chat_room_id") String chatRoomId, @Body JsonObject body, Continuation<? super Response<ChatDto>> continuation);

    @POST("/api/loki/chat_rooms/{chat_room_id}/chats/{id}/regenerate")
    Object regenerate(@Path("chat_room_id") String chatRoomId, @Path("id") String id, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * Deletes by the room id in the path and sends no body.
     */
    @DELETE("/api/loki/chat_rooms/{id}")
    Object removeChatRoom(@Path("id") String id, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * Unlike removeChatRoom, the reset sends a JSON body along with the room id.
     */
    @POST("/api/loki/chat_rooms/{chat_room_id}/reset_history")
    Object resetHistory(@Path("chat_room_id") String chatRoomId, @Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * The only method here whose body is a typed DTO rather than JsonObject. The reply is a PersonaDto
     * too.
     */
    @PUT("/api/loki/chat_rooms/{chat_room_id}/persona")
    Object setPersona(@Path("chat_room_id") String chatRoomId, @Body PersonaDto persona, Continuation<? super Response<PersonaDto>> continuation);
}

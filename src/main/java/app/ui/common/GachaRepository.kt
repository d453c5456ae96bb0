package app.ui.common

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.ChatApi

/**
 * The chat API together with the Gson that builds its JSON request bodies, as the chat
 * repository sends the user's messages, presets and ratings to the server.
 */
class GachaRepository(
    val chatApi: ChatApi,
    val gson: Gson,
) {
    /** A room's chats from the server, the newest page (FlowResumeE resumes this call). */
    suspend fun fetchList(chatRoomId: String?) = chatApi.getChats(chatRoomId, null)

    /** A room from the server (FlowResumeO resumes this call). */
    suspend fun fetchDetails(chatRoomId: String?) = chatApi.getChatRoomInfo(chatRoomId)
}

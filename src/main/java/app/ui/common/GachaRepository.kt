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
)

/*
 * Decodes the chat object of an update into a ChatDto and saves it as one message, with no event.
 */
package app.chat2

import com.prinovio.loki.data.core.dtos.ChatDto
import com.google.gson.JsonObject

suspend fun chatUpdateHandler(handler: ChatSocketHandler, json: JsonObject){
    handler.chatRepository.saveMessages(
        listOf(
            handler.gson.fromJson(json.getAsJsonObject("chat"), ChatDto::class.java).toDomain()
        )
    )
}

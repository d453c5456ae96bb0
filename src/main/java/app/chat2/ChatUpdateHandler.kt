package app.chat2

import com.prinovio.loki.data.core.dtos.ChatDto
import com.google.gson.o_2

/**
 * Only stores the updated chat. Unlike chatMessageHandler, it publishes no event.
 */
suspend fun chatUpdateHandler(handler: ChatSocketHandler, json: o_2){
    handler.chatRepository.saveMessages(
        listOf(
            handler.gson2.b(json.i("chat"), ChatDto::class.java).toDomain()
        )
    )
}

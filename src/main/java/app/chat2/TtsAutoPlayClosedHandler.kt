package app.chat2

import com.prinovio.loki.data.core.dtos.AssetDto
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.google.gson.o_2

suspend fun ttsAutoPlayClosedHandler(handler: ChatSocketHandler, json: o_2){
    var assetDto: AssetDto? = null

    // A ClassCastException here leaves the image null and the event is still published. The text
    // fields have no such fallback.
    try {
        assetDto = handler.gson2.b(json.i("image"), AssetDto::class.java)
    } catch (e: ClassCastException) {
        e.printStackTrace()
    }

    ChatEvent.TtsAutoPlayClosed(
        title = json.h("title").g(),
        body = json.h("body").g(),
        image = assetDto?.toDomain(),
        scheme = json.h("scheme").g(),
        buttonText = json.h("button_text").g()
    ).let {  handler.chatRepository.publishEvent(it) }
}

/*
 * Publishes a TtsAutoPlayClosed event built from a socket message's title, body, scheme and button
 * text, with an optional image asset.
 */
package app.chat2

import com.prinovio.loki.data.core.dtos.AssetDto
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.google.gson.JsonObject

suspend fun ttsAutoPlayClosedHandler(handler: ChatSocketHandler, json: JsonObject){
    var assetDto: AssetDto? = null

    // An image that is not a JSON object, such as null, throws ClassCastException and leaves the
    // event without an image. Missing text fields still throw.
    try {
        assetDto = handler.gson.fromJson(json.getAsJsonObject("image"), AssetDto::class.java)
    } catch (e: ClassCastException) {
        e.printStackTrace()
    }

    ChatEvent.TtsAutoPlayClosed(
        title = json.get("title").asString,
        body = json.get("body").asString,
        image = assetDto?.toDomain(),
        scheme = json.get("scheme").asString,
        buttonText = json.get("button_text").asString
    ).let {  handler.chatRepository.publishEvent(it) }
}

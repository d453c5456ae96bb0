/*
 * Builds a RapportEvent from the message's character id and decoded rapport object, then hands it
 * to the characters repository.
 */
package app.chat2

import com.prinovio.loki.domain.contents.events.RapportEvent
import com.prinovio.loki.domain.contents.model.Rapport
import com.google.gson.JsonObject

suspend fun rapportUpdateHandler(handler: ChatSocketHandler, json: JsonObject) {
    RapportEvent(
        characterId = json.get("character_id").asString,
        rapport = handler.gson.fromJson(json.getAsJsonObject("rapport"), Rapport::class.java)
    ).let { handler.charactersRepository.reportRapport(it) }
}

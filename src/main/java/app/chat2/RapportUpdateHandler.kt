package app.chat2

import com.prinovio.loki.domain.contents.events.RapportEvent
import com.prinovio.loki.domain.contents.model.Rapport
import com.google.gson.o_2

/**
 * Pairs character_id with the nested rapport object and reports them as one event.
 */
suspend fun rapportUpdateHandler(handler: ChatSocketHandler, json: o_2) {
    RapportEvent(
        characterId = json.h("character_id").g(),
        rapport = handler.gson2.b(json.i("rapport"), Rapport::class.java)
    ).let { handler.charactersRepository.reportRapport(it) }
}
